/*
 * Declares the backend calls as Retrofit methods, and APIFactory.create(APIService.class) turns
 * them into working objects. Each method returns an RxJava 1 Observable<RBResponse> that sends
 * nothing until subscribed and sends a new request on each subscription. Because the adapter comes
 * from RxJavaCallAdapterFactory.create(), the request runs on the subscribing thread, so on
 * Android it has to be moved off the main thread with subscribeOn. Every form method but cancel
 * takes the same six string fields in the same order, and saveFile sends multipart parts instead.
 * Gson maps the reply body to RBResponse.
 */
package com.obtatix.newzhuangjia.network;

import com.obtatix.newzhuangjia.javabean.RBResponse;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import rx.Observable;

/**
 * The backend's endpoints, each POST app/<method>. "data" is the AES-encoded JSON of the request map
 * (AppHelper.enCodeParamForRetrofit); the answer's data is AES text as well (AESUtils.desAESCode).
 */
public interface APIService {

    /** Same fields as the others, without requestType. */
    @FormUrlEncoded
    @POST("app/cancel")
    Observable<RBResponse> cancel(@Field("data") String data, @Field("deviceToken") String deviceToken,
                                  @Field("version") String version, @Field("phoneType") String phoneType,
                                  @Field("userCode") String userCode);

    /** Upload: text parts deviceToken, data, version and files under key file"; filename="name. */
    @Multipart
    @POST("app/saveFile")
    Observable<RBResponse> saveFile(@PartMap Map<String, RequestBody> parts);

    /**
     * Counterpart of deleteCollect with the same six fields. Only the path differs, so which
     * action runs depends solely on the method called.
     */
    @FormUrlEncoded
    @POST("app/addCollect")
    Observable<RBResponse> addCollect(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * All six parameters are positional Strings. Swapping two of them, such as version and
     * phoneType, still compiles and sends each value under the wrong key.
     */
    @FormUrlEncoded
    @POST("app/agreeRefundDeposit")
    Observable<RBResponse> agreeRefundDeposit(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Distinct from cancel above: this path also takes requestType, while cancel has five
     * parameters and sends no requestType field.
     */
    @FormUrlEncoded
    @POST("app/cancelOrder")
    Observable<RBResponse> cancelOrder(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A null argument is left out of the form body rather than sent empty, e.g. a null userCode
     * gives no userCode field at all.
     */
    @FormUrlEncoded
    @POST("app/checkUpdate")
    Observable<RBResponse> checkUpdate(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Retrofit URL-encodes form values, so characters such as +, / and = in data travel as %2B,
     * %2F and %3D.
     */
    @FormUrlEncoded
    @POST("app/delaySessionTime")
    Observable<RBResponse> delaySessionTime(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A 2xx reply reaches onNext even when its code is not 1001, so the code has to be checked in
     * the subscriber.
     */
    @FormUrlEncoded
    @POST("app/deleteCollect")
    Observable<RBResponse> deleteCollect(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Network failures, including the shared client's connect, read and write timeouts, arrive in
     * onError as an IOException.
     */
    @FormUrlEncoded
    @POST("app/deleteSource")
    Observable<RBResponse> deleteSource(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Keys missing from the reply JSON leave RBResponse's defaults: code 0, and msg and data null.
     * A code of 0 cannot be told apart from an absent one.
     */
    @FormUrlEncoded
    @POST("app/distributionPhone")
    Observable<RBResponse> distributionPhone(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The path has no leading slash, so it is appended to the base URL's path, e.g. a base ending
     * in /api/ gives /api/app/exit.
     */
    @FormUrlEncoded
    @POST("app/exit")
    Observable<RBResponse> exit(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The reply's data must be a JSON string. An object there makes Gson's string mapping fail,
     * and the Observable ends in onError.
     */
    @FormUrlEncoded
    @POST("app/findAreaByParentCode")
    Observable<RBResponse> findAreaByParentCode(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Decoded data has the shape of CountryAroundRecordEntity: the nearest spot plus the traffic
     * and scenic-spot lists.
     */
    @FormUrlEncoded
    @POST("app/findCountryAroundRecord")
    Observable<RBResponse> findCountryAroundRecord(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The returned source's sourceRoomList follows RoomBedTypeBean's room and bed classes.
     */
    @FormUrlEncoded
    @POST("app/findStepSourceDetail")
    Observable<RBResponse> findStepSourceDetail(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A JSON number or boolean in data is turned into text by Gson, e.g. 5 becomes "5", so data
     * always reads as a String or null.
     */
    @FormUrlEncoded
    @POST("app/getH5Link")
    Observable<RBResponse> getH5Link(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Storing this Observable and subscribing to it again repeats the POST.
     */
    @FormUrlEncoded
    @POST("app/landlordEvaluate")
    Observable<RBResponse> landlordEvaluate(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Unsubscribing before the reply arrives cancels the underlying OkHttp call, and no onNext
     * follows.
     */
    @FormUrlEncoded
    @POST("app/landlordlist")
    Observable<RBResponse> landlordlist(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * On success there is one onNext and then onCompleted. The Observable never emits more than
     * one RBResponse.
     */
    @FormUrlEncoded
    @POST("app/landlordSure")
    Observable<RBResponse> landlordSure(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Decoded data has UserEntity's shape, {"user":{...}}, with userCode, phone, userName and
     * headPic under user.
     */
    @FormUrlEncoded
    @POST("app/login")
    Observable<RBResponse> login(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * With collectionType "source" in the request map, decoded data follows
     * SelectUserCollectionListBean's userCollectionList.
     */
    @FormUrlEncoded
    @POST("app/myDesignerCollection")
    Observable<RBResponse> myDesignerCollection(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Retrofit checks these annotations the first time a method is invoked, not when the service
     * is created, so an annotation mistake surfaces only on the first call.
     */
    @FormUrlEncoded
    @POST("app/offTheSource")
    Observable<RBResponse> offTheSource(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Only the annotation path reaches the wire, so renaming the Java method leaves the URL
     * unchanged.
     */
    @FormUrlEncoded
    @POST("app/orderDetail")
    Observable<RBResponse> orderDetail(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * requestType is a plain form field beside data, so it is not inside the AES text.
     */
    @FormUrlEncoded
    @POST("app/queryBrowseSources")
    Observable<RBResponse> queryBrowseSources(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Field keys are the quoted strings in the annotations. Renaming a Java parameter changes
     * nothing on the wire, while editing a quoted key does.
     */
    @FormUrlEncoded
    @POST("app/saveOrderCoordinateRecord")
    Observable<RBResponse> saveOrderCoordinateRecord(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * An empty string is still sent as key= with no value, unlike null, which omits the key.
     */
    @FormUrlEncoded
    @POST("app/saveOrderEvaluate")
    Observable<RBResponse> saveOrderEvaluate(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Decoded data follows SaveBean with obj.sourceCode. The room and bed lists of RoomBedTypeBean
     * travel inside the request data.
     */
    @FormUrlEncoded
    @POST("app/saveOrUpdateStepSource")
    Observable<RBResponse> saveOrUpdateStepSource(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The reply's msg is plain text next to the encoded data, so it can be shown without AES
     * decoding.
     */
    @FormUrlEncoded
    @POST("app/saveOrUpdateUserWallet")
    Observable<RBResponse> saveOrUpdateUserWallet(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Decoded data follows ScenicSpotBean: a result list of named places with searchCode, type and
     * string coordinates.
     */
    @FormUrlEncoded
    @POST("app/searchListByType")
    Observable<RBResponse> searchListByType(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Decoded data follows SearchBean: a list of sources with code, name, picture, price, district
     * and room count.
     */
    @FormUrlEncoded
    @POST("app/searchMultiSource")
    Observable<RBResponse> searchMultiSource(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Decoded data follows MetroStationBean: result groups, each with a subName and a sub list of
     * name/searchCode pairs.
     */
    @FormUrlEncoded
    @POST("app/searchSubListByType")
    Observable<RBResponse> searchSubListByType(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    @FormUrlEncoded
    @POST("app/selectChooseSource")
    Observable<RBResponse> selectChooseSource(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Decoded data follows SelectDefineBean: defineCode/defineName pairs for the parentCode given
     * in the request.
     */
    @FormUrlEncoded
    @POST("app/selectDefine")
    Observable<RBResponse> selectDefine(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Decoded data follows NewDeviceAllEntity: defineList groups, each a type with an array of
     * defineCode/defineName items.
     */
    @FormUrlEncoded
    @POST("app/selectDeviceDefine")
    Observable<RBResponse> selectDeviceDefine(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * If a 2xx body is not valid JSON, the Gson converter throws and the error reaches onError
     * instead of onNext.
     */
    @FormUrlEncoded
    @POST("app/selectHotSearch")
    Observable<RBResponse> selectHotSearch(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The shared OkHttpClient is built without a cookie jar, so no cookies are kept between this
     * and any other call.
     */
    @FormUrlEncoded
    @POST("app/selectHotSpots")
    Observable<RBResponse> selectHotSpots(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * deviceToken, version and phoneType go as unencrypted form fields on every call. Only data
     * carries the AES-encoded request.
     */
    @FormUrlEncoded
    @POST("app/selectReleaseNum")
    Observable<RBResponse> selectReleaseNum(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Decoded data follows StayGroundingBean: sources with sourceType, auditStatus and step as
     * strings.
     */
    @FormUrlEncoded
    @POST("app/selectSourceByUserCode")
    Observable<RBResponse> selectSourceByUserCode(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * This signature fixes only the outer RBResponse. The payload's shape is decided where the
     * decoded data string is parsed.
     */
    @FormUrlEncoded
    @POST("app/selectStoreManagement")
    Observable<RBResponse> selectStoreManagement(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Decoded data follows WithdrawDepositBean: a transaction with state, amounts and bill number,
     * plus cashOut bank details.
     */
    @FormUrlEncoded
    @POST("app/selectTransactDetail")
    Observable<RBResponse> selectTransactDetail(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Retrying on error needs an RxJava operator such as retry(n), which resubscribes and so sends
     * the POST again.
     */
    @FormUrlEncoded
    @POST("app/selectUserAptitude")
    Observable<RBResponse> selectUserAptitude(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Decoded data is a bare UserWalletDTO of SelectUserWalletBean, not the wrapper with a
     * userWallet key.
     */
    @FormUrlEncoded
    @POST("app/selectUserTransactList")
    Observable<RBResponse> selectUserTransactList(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Decoded data follows SelectUserWalletBean, with userWallet holding balances, card details
     * and userTransactList.
     */
    @FormUrlEncoded
    @POST("app/selectUserWallet")
    Observable<RBResponse> selectUserWallet(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A different path from selectUserWallet with the same six fields, so picking the wrong one of
     * the two still compiles and runs.
     */
    @FormUrlEncoded
    @POST("app/selectUserWalletDetail")
    Observable<RBResponse> selectUserWalletDetail(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Decoded data follows SourceDetailsBean: list is one object with the source, landlord,
     * evaluation summary and similar sources.
     */
    @FormUrlEncoded
    @POST("app/sourceDetail")
    Observable<RBResponse> sourceDetail(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A 4xx or 5xx reply reaches onError as an HttpException, and its code() gives the status,
     * e.g. 500.
     */
    @FormUrlEncoded
    @POST("app/submitSourceAudit")
    Observable<RBResponse> submitSourceAudit(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A reply body that is the JSON literal null makes Gson return null, and onNext then receives
     * a null RBResponse.
     */
    @FormUrlEncoded
    @POST("app/updateUserInfo")
    Observable<RBResponse> updateUserInfo(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Each subscription is a new POST, so a handler that subscribes twice sends two withdrawal
     * requests.
     */
    @FormUrlEncoded
    @POST("app/withdrawal")
    Observable<RBResponse> withdrawal(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * As with withdrawal, resubscribing or a retry operator sends the order request to the server
     * again.
     */
    @FormUrlEncoded
    @POST("app/addOrder")
    Observable<RBResponse> addOrder(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The shared client's 30 s write timeout bounds each write of the request body, not the whole
     * send.
     */
    @FormUrlEncoded
    @POST("app/saveAppeal")
    Observable<RBResponse> saveAppeal(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Reply keys other than code, msg and data are skipped by Gson rather than causing an error.
     */
    @FormUrlEncoded
    @POST("app/sourceEvaluateList")
    Observable<RBResponse> sourceEvaluateList(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Calls are not queued by this interface. Several subscribed at once run in parallel on their
     * subscribing threads and share the client's connection pool.
     */
    @FormUrlEncoded
    @POST("app/saveFeedback")
    Observable<RBResponse> saveFeedback(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The version value is sent exactly as passed. Nothing in this interface fills it
     * automatically.
     */
    @FormUrlEncoded
    @POST("app/updatePassword")
    Observable<RBResponse> updatePassword(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Retrofit caches each method's parsed annotation setup after its first call, so later calls
     * skip that parsing.
     */
    @FormUrlEncoded
    @POST("app/updatePhone")
    Observable<RBResponse> updatePhone(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Like every method here, this one returns only RBResponse, so the list's shape lives entirely
     * in the decoded data.
     */
    @FormUrlEncoded
    @POST("app/userOrderList")
    Observable<RBResponse> userOrderList(@Field("data") String data, @Field("deviceToken") String deviceToken,
            @Field("version") String version, @Field("phoneType") String phoneType,
            @Field("requestType") String requestType, @Field("userCode") String userCode);
}
