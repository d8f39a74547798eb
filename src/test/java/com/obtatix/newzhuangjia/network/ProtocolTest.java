/*
 * Calls the login endpoint through the app's own APIFactory and AppHelper encoding, with no screen
 * involved, and checks the stub server's answers. One helper encodes the phone and password, and
 * another sends any data string and blocks for the single RBResponse. Where data is present, it is
 * then decoded with AESUtils.
 */
package com.obtatix.newzhuangjia.network;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.TestSupport;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.UserEntity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** The app's network layer against the stub server: encoded request out, decoded answer back. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();

    /**
     * Sends data exactly as given, so a test can also pass text that was never encoded.
     */
    private RBResponse login(String data) {
        return new APIFactory().create(APIService.class)
                .login(data, App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .toBlocking().single();
    }

    private static String loginData(String phone, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        // Encoded as the app's requests are; the stub must decode it back into this map.
        return AppHelper.enCodeParamForRetrofit(map);
    }

    @Test
    public void loginAnswerComesBackDecoded() {
        RBResponse r = login(loginData("13800000002", "123456"));
        // 1001 marks success; data is AES text that decodes to the user JSON.
        assertEquals(1001, r.code);
        UserEntity user = new Gson().fromJson(AESUtils.desAESCode(r.data), UserEntity.class);
        assertEquals("U2001", user.getUser().getUserCode());
        assertEquals("李四", user.getUser().getUserName());
    }

    @Test
    public void wrongPasswordIsAFailureWithItsMessage() {
        RBResponse r = login(loginData("13800000002", "654321"));
        // 1002 marks failure: the message comes in msg and data decodes to an empty string.
        assertEquals(1002, r.code);
        assertEquals("账号或密码错误", r.msg);
        assertEquals("", AESUtils.desAESCode(r.data));
    }

    @Test
    public void undecodableDataIsAFailureNotACrash() {
        // Plain text in place of encoded data must come back as a 1002 answer with its message,
        // not as an exception in the client.
        RBResponse r = login("not-aes-text");
        assertEquals(1002, r.code);
        assertEquals("参数错误", r.msg);
    }
}
