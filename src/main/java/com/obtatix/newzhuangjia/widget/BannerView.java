/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.obtatix.newzhuangjia.widget;

public class BannerView {

}
