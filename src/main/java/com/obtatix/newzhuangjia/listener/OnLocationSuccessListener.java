/*
 * A single-method callback through which a BDLocation result is handed to the implementer.
 */
package com.obtatix.newzhuangjia.listener;

import com.baidu.location.BDLocation;

public interface OnLocationSuccessListener {

    void result(BDLocation bdLocation);

}
