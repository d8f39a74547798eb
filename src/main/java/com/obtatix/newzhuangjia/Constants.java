/*
 * Holds the app's shared fixed values: server code strings for payment, order, audit, coupon, link
 * and listing kinds; request, event, broadcast and bundle key names; external-storage directory
 * paths; drawable id arrays; and display texts such as booking notes and the registration and
 * privacy documents. No method runs here. Other code reads these fields and compares them with
 * server data or passes them to Android APIs. Fields built only from literals are compile-time
 * constants, so their values are copied into the code that reads them. The storage paths and the
 * arrays are set once, when the interface is first initialized. Pairs such as the sender and
 * receiver of a broadcast, or the writer and reader of a Bundle, work only when both sides use the
 * same constant.
 */
package com.obtatix.newzhuangjia;

import android.os.Environment;

/**
 * Every field is implicitly public, static and final, and the two nested interfaces are implicitly
 * static. Callers reach values as Constants.NAME, or by implementing the interface, and no
 * instance is needed.
 */
public interface Constants {

    /**
     * Matches the obtatix segment written out in the DISK_ paths below. Nothing ties the two
     * together, so change them together.
     */
    String CACHE_ROOT_DIR_NAME = "obtatix";
    /**
     * This is the same text as the last segment of DISK_FEEDBACK_PATH, which spells it out again,
     * so renaming the feedback directory means editing both.
     */
    String CACHE_ROOT_FEEDBACK_DIR_NAME = "feedback";

    /**
     * The payment kinds are strings, so compare them with equals. A value parsed from a server
     * reply is a different object from these interned literals, so == on it gives false even when
     * the text matches.
     */
    String WEIPAY_TYPE = "449700200001"; //微信支付
    String ALIPAY_TYPE = "449700200000"; //支付宝支付
    String DAOPAY_TYPE = "449700200004";
    String ACCOUNT_TYPE = "449700200003"; //账户支付

    /**
     * ALLOW_PAY_TYPE_ALL is its own code, not a mix of the two above, so a test that matches only
     * the online code or only the in-store code does not match it.
     */
    String ALLOW_PAY_TYPE_ONLINE = "449700290001"; //线上支付
    String ALLOW_PAY_TYPE_DAODIAN = "449700290002"; //到店支付
    String ALLOW_PAY_TYPE_ALL = "449700290003"; //全部

    /**
     * ISSEREVICECHARGE and ISFEE_YES hold the same text, so equals cannot tell them apart. A
     * string switch cannot use both as case labels, because they would form a duplicate label.
     */
    String ISSEREVICECHARGE = "449700420001"; // 是
    String ISFEE_YES = "449700420001"; // 是
    String ISFEE_NO = "449700420002"; // 否

    String DEVICE_TYPE_PT = "449700070001"; //平台简介
    String DEVICE_TYPE_ZBHJ = "449700070002"; //周边与环境
    String DEVICE_TYPE_ZBBL = "449700070003"; //周边配套
    String DEVICE_TYPE_PEOPLE = "449700070004"; //房东信息
    String DEVICE_TYPE_ROOM_NUM = "449700070005"; //房间数量
    String DEVICE_TYPE_STATE = "449700070006"; //房间的整体状态描述
    String DEVICE_TYPE_YONGTU = "449700070007"; //建筑用途描述  

    //书籍类型
    String KNOWLEDGE_TYPE_LAND = "449700770001"; //农村土地系列
    /**
     * The knowledge codes and the build codes below reuse names such as LAND, HOURS and LAWS but
     * differ in their digits, so a knowledge code never equals the build code of the same name.
     */
    String KNOWLEDGE_TYPE_HOURS = "449700770002"; //时间银行系列
    String KNOWLEDGE_TYPE_NONGYE = "449700770003"; //农业文化遗产系列
    String KNOWLEDGE_TYPE_LAWS = "449700770004"; //农村人居环境整治系列
    String KNOWLEDGE_TYPE_BEIJING = "449700770005"; //北京市美好乡村
    String KNOWLEDGE_TYPE_DONGTAI = "449700770006"; //最新动态 
    String KNOWLEDGE_TYPE_GAIGEQIANYAN = "449700770007"; //农村改革先行试验区工作进展情况

    //建筑类型
    String BUILD_TYPE_LAND = "449700800001"; //农村土地系列
    String BUILD_TYPE_HOURS = "449700800002"; //时光农家书屋
    String BUILD_TYPE_NONGYE = "449700800003"; //农业文化遗产系列
    String BUILD_TYPE_LAWS = "449700800004"; //农村人居环境整治系列
    String BUILD_TYPE_BEIJING = "449700800005"; //北京市美好乡村
    String BUILD_TYPE_ZS = "449700800006"; //住宿简介
    String BUILD_TYPE_TY = "449700800007"; //停车简介
    String BUILD_TYPE_RS = "449700800008"; //娱乐简介
    String BUILD_TYPE_OS = "449700800009"; //周边的其他小区
    //底部购买电话咨询地址
    String BUYSOURCETEL = "buySourceTel";
    String OREDER_CAREFUL = "预定成功的之后,若取消订单或没有入住,预付金不予退还。";
    String FARM_TYPE = "449700280001"; //农场
    String HOTEL_TYPE = "449700280002"; // 酒店
    String LAND_TYPE = "449700280003"; // 土地
    String REMAKE_TYPE = "449700280004"; // 改造
    String SALE_TYPE = "449700280005"; //出售

    String SOURCE_TYPE_ACTIVITY = "449700280006"; //活动
    String SOURCE_TYPE_RENT_FARM_FOR_MONTH = "449700280007"; //农场按月租赁
    String SOURCE_TYPE_RENT_FARM_FOR_YEAR = "449700280008"; //农场按年租赁
    String SOURCE_TYPE_COUNTRY = "449700280009";
    String SOURCE_TYPE_CROWD_FUNDING = "449700280011"; //众筹农场

    /**
     * Each numbered rule except the last ends with a newline escape, so a multi-line text view
     * shows six lines with no trailing blank line.
     */
    String FARM_CAREFUL = "1、请携带有效身份证入住\n" +
            "2、14:00之后入住  12:00之前退房\n" +
            "3、允许抽烟\n" +
            "4、00:00-24:00接待\n" +
            "5、切勿将房屋作为其他非法用途\n" +
            "6、以商家实际情况为准";
    String HOME_CODE = "ADP160401100001";
    String PARENT_CODE = "ADP160802100001";
    String ACTION_CODE = "ADP160816100001";
    String HOME_REQUEST_CODE_RECOMMEND = "MC160822100001";
    String HOME_REQUEST_CODE_WEEKEND = "MC160401100001";
    String HOME_CODE_PAY = "44971604000300020001";
    String HOME_CODE_RENT = "44971604000300020002";
    String HOME_CODE_HOLIDAY = "44971604000300020003";
    String HOME_CODE_SHARE = "44971604000300020004";
    String HOME_MORE_RECOMMEND = "MC170112100002"; //精品推荐 更多
    String HOME_MORE_HUMEN_HOT = "MC170113100001"; //人气排行 更多
    String HOME_PAGE_CATEGORY_OLD = "44971604000300010004";
    String MATTERS_FARM = "预定成功的情况下，若取消订单或没有入住，预付金不与退还.";
    String MATTERS_HOTEL = "预定不成功或满房,订单将会自动取消:现金将于三个工作日内退还:如提前退房,剩余房费不退还;\n" +
            "预定成功,订单确认后或没有入住,房费将不予退还.";
    /**
     * MATTERS_FARM_YEAR and MATTERS_FARM_MONTH hold identical text. Because they are separate
     * constants, either can be reworded without touching the other.
     */
    String MATTERS_FARM_YEAR = "1、租赁时间从支付完成次日开始计算.\n2、预定成功的情况下,若订单取消或没有入住,预付金不予退还.";
    String MATTERS_FARM_MONTH = "1、租赁时间从支付完成次日开始计算.\n2、预定成功的情况下,若订单取消或没有入住,预付金不予退还.";
    /**
     * The picture kinds are the plain ints 1 to 4, all distinct, so they fit a switch. Nothing
     * here limits a caller to these four values.
     */
    int PIC_TYPE_MAIN = 1;
    int PIC_TYPE_COMMON = 2;
    int PIC_TYPE_PROPERTY = 3;
    int PIC_TYPE_LAND = 4;

    //页面跳转请求码
    int ACTIVITY_FOR_RESULT_REQUEST_CODE_PHOTO = 17;
    /**
     * The photo and album request codes differ, which lets one result handler tell which screen
     * returned. A new request code must not reuse 17 or 18.
     */
    int ACTIVITY_FOR_RESULT_REQUEST_CODE_ALBUM = 18;

    String CUNLIANG_CATEGORY = "4497160400030001"; //村恋系列

    /**
     * Beijing's city code has six digits while the other city codes have twelve, so an equals test
     * succeeds only against a value written at the same length. The province codes all have six
     * digits.
     */
    String CITYCODE_BEIJING = "110100";//北京
    String PROVINCECODE_BEIJING = "110000";//北京
    String CITYCODE_NANNING = "450100000000";//南宁
    String PROVINCECODE_GUANGXI = "450000";//广西
    String CITYCODE_CHONGQING = "500100000000";//重庆
    String PROVINCECODE_CHONGQING = "500000";//重庆
    String CITYCODE_chengdou = "510100000000";//成都
    String PROVINCECODE_sichuan = "510000";//四川

    /**
     * This is not a compile-time constant. The external storage root is read once, when the
     * interface is first initialized, and the result is kept for the life of the class, so a later
     * change of storage root is not seen. The trailing slash lets callers append a file name
     * directly.
     */
    String DISK_HEAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/obtatix/";
    /**
     * This directory sits beside the obtatix directory on external storage, not inside it.
     */
    String DISK_FEEDBACK_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/feedback/";
    /**
     * The master and source paths spell out the obtatix segment again instead of building on
     * DISK_HEAD_PATH, so renaming the root means editing every one of these lines.
     */
    String DISK_MASTER_PATH_1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/obtatix/master1/";
    String DISK_MASTER_PATH_2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/obtatix/master2/";
    String DISK_MASTER_PATH_3 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/obtatix/master3/";
    /**
     * Like the master paths, this path ends in a slash, so a file name can be appended without
     * adding a separator.
     */
    String DISK_MAIN_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/obtatix/source/";
    String USERTYPE = "2";  //上行审核接口类型 房东 ,租户
    String LANDLORD = "1"; //房东
    String DEPOSIT = "deposit";//定金
    /**
     * 请求码
     */

    int NOLOGIN = 2001;
    /**
     * NOLOGIN, SUCCESS and BINDPHONE are distinct ints, so a switch on a returned code can give
     * each of them its own branch.
     */
    int SUCCESS = 1001;
    int BINDPHONE = 2006;

    //事件名
    String EVENT_HOME_REFRESH = "homeRefresh";
    /**
     * Event names are matched by exact string, so the code that posts an event and the code that
     * listens for it must both use these constants.
     */
    String EVENT_ME_REFRESH = "meRefresh";
    String EVENT_MY_RELEASE = "myRelease";

    //----运营活动类型:与key对应:
    /**
     * 广告链接
     **/
    String LINKTYPE_URL = "449700340001";
    /**
     * 农场
     **/
    String LINKTYPE_FARM = "449700340002";
    /**
     * 酒店
     **/
    String LINKTYPE_HOTEL = "449700340003";
    /**
     * 农场建设
     **/
    String LINKTYPE_FARM_BUILD = "449700340004";

    /**
     * 农场改造
     **/
    String LINKTYPE_FARM_REBUILD = "449700340005";

    /**
     * 农场出售
     **/
    String LINKTYPE_SALE_FARM = "449700340006";

    /**
     * 活动
     **/
    String LINKTYPE_ACTION = "449700340007";

    /**
     * 农场月租
     **/
    String LINKTYPE_RENT_FARM_FOR_MONTH = "449700340008";

    /**
     * 农场年租
     **/
    String LINKTYPE_RENT_FARM_FOR_YEAR = "449700340009";

    /**
     * 众筹
     **/
    String LINKTYPE_CROWD_FUNDING = "449700340010";

    /**
     * 众筹领红包
     */
    String LINKTYPE_CROWD_GET_RED_PACKET = "449700340011";
    /**
     * 帮我找房
     */
    String LINKTYPE_HELP_ME_FIND_HOUSE = "449700340012";
    /**
     * 优惠券
     */
    String LINKTYPE_COUPON = "449700340013";
    /**
     * 头条
     */
    String LINKTYPE_TOUTIAO = "449700340014";

    /**
     * All fifteen LINKTYPE codes, this one included, are distinct, so each can serve as its own
     * case label in one string switch.
     */
    String LINKTYPE_YARD = "449700340015";

    /**
     * 房源优势
     */
    String PUBLISH_FYYS = "fangYuanYouShi";

    /**
     * 配套设施
     */
    String PUBLISH_PTSH = "peiTaoSheShi";

    /**
     * 适合用途帖
     */
    String PUBLISH_SHYT = "shiHeYongTu";

    /**
     * 租赁权转让
     **/
    String LEASEINHERITANCE = "leaseInheritance";

    /**
     * 房屋交付
     **/
    String PROPERTYDELIVERY = "propertyDelivery";

    /**
     * 风险评估
     **/
    String RISKASSESSMENT = "riskAssessment";

    /**
     * 看房
     **/
    String LOOKHOUSE = "lookHouse";

    /**
     * 续租手续
     **/
    String RENEWALPROCEDURES = "renewalProcedures";

    /**
     * 追究
     **/
    String TRACING = "tracing";

    /**
     * 付款完成
     **/
    String PAYMENTCOMPLETED = "paymentCompleted";

    /**
     * 租金纠纷
     **/
    String RENTALDISPUTES = "rentalDisputes";

    /**
     * 所有权
     **/
    String OWNERSHIP = "ownership";

    /**
     * 交付租金
     **/
    String PAYRENT = "payRent";

    /**
     * 签订合同
     **/
    String SIGNCONTRACT = "signContract";

    /**
     * 周边环境
     **/
    String RESET_ZBHJ = "hzoubianhuanjing";

    /**
     * 详细信息
     **/
    String RESET_XXXX = "xiangxixinxi";

    /**
     * 交通状况
     **/
    String RESET_JTZK = "jiaotongzhuangkuang";

    //经营模式
    String BUSINESS_TYPE_CREATE = "449700210001"; //创业计划
    /**
     * The business type codes and the transaction codes further down, such as ACTIVIY and
     * BOOK_FARM, come from one series of values. Check a new code against both groups before
     * adding it.
     */
    String BUSINESS_TYPE_REFORM = "449700210002"; //独立布局

    String BUSINESS_TYPE_YEAR = "449700210011"; //年度租赁
    String BUSINESS_TYPE_RAISE = "449700210010"; //众筹
    String BUSINESS_TYPE_RENT = "449700210009"; //包租养老

    //看房方式
    String BUSINESS_SEE_SELF = "449700210015"; //私人看房
    String BUSINESS_SEE_TOGETHER = "449700210016"; //结伴看房

    //看房模式
    String BUSINESS_SEE_FREE = "449700210017"; //自由看房模式
    String BUSINESS_SEE_COMMIT = "449700210018"; //提交看房模式

    //购买房地
    String BUSINESS_BUY_INVESTMENT_APPRAISAL = "449700210019"; //投资评估

    //名片
    String BUSINESS_CARD_CHUCI = "449700210012"; // 初次
    String BUSINESS_CARD_CIKA = "449700210013"; // 次卡
    String BUSINESS_CARD_YEAR = "449700210014"; // 年卡

    String BUY_LANDLORD_INFORMATION = "";

    //支付方式
    String PAY_JIDU = "449700470002";
    /**
     * Declaration order does not follow value order here: PAY_JIDU comes before PAY_MONTH although
     * its value is larger, so no ordering can be drawn from positions in this list.
     */
    String PAY_MONTH = "449700470001";
    String PAY_OTHER = "449700470007";
    String PAY_BANNIAN = "449700470003";
    String PAY_THREE = "449700470008";
    String PAY_ONE = "449700470005";
    String PAY_FIVE = "449700470009";
    /**
     * PAY_ANJIE and PAY_FIVE2 share one value, so an equals test on either accepts both, and a
     * single string switch cannot use both as case labels.
     */
    String PAY_ANJIE = "449700470006";
    String PAY_FIVE2 = "449700470006";
    String PAY_YEAR = "449700470004";

    //装修风格
    String STYLE_MAOPI = "449700480001";
    String STYLE_PUTONG = "449700480002";
    String STYLE_JING = "449700480003";
    String STYLE_HAOHUA = "449700480004";

    /**
     * BEGRENT_TYPE and FARMER_CALLME share one value, so code that receives it cannot tell which
     * of the two was meant.
     */
    String BEGRENT_TYPE = "449700210039";
    String FARMER_CALLME = "449700210039";

    String SELL_TYPE_MINGFANG = "449700400001";
    String SELL_TYPE_CHANGYUAN = "449700400002";
    String SELL_TYPE_OTHER = "449700400003"; // 其他

    //单位
    String UNIT_MU = "449700410001"; // 亩
    String UNIT_PINGMI = "449700410002"; // 平米

    //众筹身份类型
    String CROWD_CODE_ORGANIZATION = "449700520001";
    String CROWD_CODE_COMPANY = "449700520002";
    String CROWD_CODE_AGENT = "449700520003";
    String CROWD_CODE_PERSONAL = "449700520004";
    String CROWD_CODE_LIAISON_MAN = "449700520005";

    //审核状态
    String AUDIT_STATUS_TYPE_UNCOMMITTED = "449700270001"; //未提交
    String AUDIT_STATUS_TYPE_AUDITING = "449700270002"; //审核中
    String AUDIT_STATUS_TYPE_PASSED = "449700270003"; //已通过
    String AUDIT_STATUS_TYPE_NOTPASSED = "449700270004"; //未通过
    String AUDIT_STATUS_TYPE_DRAFTS = "449700270005"; //草稿

    String ACTION_1 = "449700390001";
    String ACTION_2 = "449700390002";

    String ATTRIBUTETYPE_YUYUE = "449700500003";

    String ACTIVIY = "449700210008"; //主题活动
    String CONSUME = "449700210006"; //旅游支付-消费服务费用
    String WITHDRAW = "449700210005"; //提现
    String RECHARGE = "449700210004"; //充值
    String RISK_MANAGEMENT = "449700210020"; //风险评估服务费用
    String BOOK_FARM = "449700210003"; //农场
    String BOOK_HOTEL = "449700210007"; //酒店
    /**
     * ZERO shares its value with RISK_MANAGEMENT, so an equals test on either constant also
     * accepts the other.
     */
    String ZERO = "449700210020"; //0元预约
    String TOBEHOT = "449700210031"; //热卖:
    //订单状态
    String ORDER_STATUS_TO_BE_PAID = "449700120001"; // 待付款
    /**
     * All twelve order status codes hold distinct values, so each one can be its own case in a
     * string switch.
     */
    String ORDER_STATUS_PAID = "449700120002"; // 已付款
    String ORDER_STATUS_STAY_IN = "449700120003"; // 待入住
    String ORDER_STATUS_ALREADY_CHECK_IN = "449700120004"; // 已入住
    String ORDER_STATUS_TO_BE_EVALUATED = "449700120005"; // 待评价
    String ORDER_STATUS_ALREADY_EVALUATED = "449700120006"; // 已评价
    String ORDER_STATUS_CANCEL = "449700120007"; // 已取消
    String ORDER_STATUS_FINISH = "449700120008"; // 已完成
    String ORDER_STATUS_WAIT_REFUND = "449700120009"; // 待退款
    String ORDER_STATUS_WAITING_REFUND = "449700120010"; // 已退款
    String ORDER_STATUS_PAY_FAIL = "449700120011"; // 支付失败
    String ORDER_STATUS_HOUSE_STATE = "449700120012"; // 信息提交

    /**
     * COMPENSTAE is declared before EXPERIENCE although its value is the higher of the two. All
     * five coupon codes are distinct.
     */
    String COUPON_TYPE_DISCOUNT = "449700490001"; // 折扣
    String COUPON_TYPE_MINUS = "449700490002"; // 满减
    String COUPON_TYPE_FULL_CUT = "449700490003"; // 满折
    String COUPON_TYPE_COMPENSTAE = "449700490005"; //赔偿
    String COUPON_TYPE_EXPERIENCE = "449700490004"; //体验

    /**
     * The order types are the strings "2" and "1", not ints, so compare them with equals against
     * the string form of a value.
     */
    String ORDER_TYPE_INCREMENT = "2"; //增量
    String ORDER_TYPE_STOCK = "1"; //存量

    /**
     * 热卖
     */
    int ORDER_FOUR = 4;
    /**
     * 周末活
     */
    int ORDER_HODIDAY = 1;
    /**
     * 分析
     */
    int ORDER_ANALYSIS = 5;
    /**
     * 活动
     */
    int ORDER_ACTION = 6;
    /**
     * 投资
     */
    int ORDER_INVESTMENT = 7;

    /**
     * 租赁
     */
    int ORDER_RENT = 8;

    /**
     * 看房
     */
    int ORDER_SEEHOUSE = 9;

    /**
     * 推荐 GridView
     */

    int ASK_RECOMMEND = 1;
    /**
     * The ASK_ values 1 to 3 overlap with the ORDER_ and TYPE_ int codes, so an int alone does not
     * say which family it belongs to. Keep track of the family together with the value.
     */
    int ASK_HOT = 2;
    int ASK_ME = 3;

    /**
     * 操作类型：1:提交，2:查看，3:修改
     */
    int TYPE_SOURCE_SUBMIT = 1;
    int TYPE_SOURCE_SEE = 2;
    int TYPE_SOURCE_REVISE = 3;

    /**
     * These hold the same three numbers as the TYPE_SOURCE_ codes, so a value compares equal under
     * either set of names.
     */
    int TYPE_SUZERAIN_SUBMIT = 1;
    int TYPE_SUZERAIN_SEE = 2;
    int TYPE_SUZERAIN_REVISE = 3;

    //分享展示类型
    int SHARE_SHOW_TYPE_DETIAL = 1;
    int SHARE_SHOW_TYPE_KNOW = 2;
    int SHARE_SHOW_TYPE_APP = 3;

    /**
     * 广播Key
     */
    interface BROADCAST_KEY {
        /**
         * An IntentFilter matches the action string exactly. Some actions use the
         * obtatix.zhuangjia prefix and others obtatix.newzhuangjia, so a receiver must register
         * the very constant its sender uses.
         */
        String BROADCAST_RECEIVER_CHANGE_NICK_NAME = "obtatix.zhuangjia.change.nick.name";//修改昵称
        String BROADCAST_RECEIVER_REFRESH = "obtatix.newzhuangjia.refresh"; //更新Json
        String BROADCAST_RECEIVER_WEATHER_REFRESH = "obtatix.newzhuangjia.weather.refresh"; //更新天气
        String BROADCAST_RECEIVER_MASTER_LIST_REFRESH = "obtatix.newzhuangjia.masterlist"; //更新主页面列表
        String BROADCAST_RECEIVER_ORDER_REFRESH = "obtatix.zhuangjia.order.refresh"; //订单支付成功刷新
        String BROADCAST_RECEIVER_GET_TOKEN = "obtatix.newzhuangjia.gettoken";//获取Token
        /**
         * Unlike the actions above, this one has no dotted prefix. A receiver still matches it
         * only by this exact text.
         */
        String UPDATE_APK = "updateApk";
    }

    /**
     * These are keys for Bundle and Intent extras, and the writer and the reader must use the same
     * key. Bundle.getString returns null when a key is absent, so a mismatched key shows up as a
     * null value rather than as an error.
     */
    interface BUNDLE_KEY {
        String SOURCE_CODE = "source_code";
        String NAME = "name";
        String VALUE = "value";
        String VALUE1 = "value1";
        String VALUE2 = "value2";
        String TAGS = "tags";
    }

    /**
     * Indexes 1 and 2 hold sort strings made of a field name followed by a descending direction.
     * The array is one shared instance, and final fixes only the reference, so a write to an
     * element is seen by every reader.
     */
    String[] ORDER_TYPE_ARY = new String[]
            {"", "score desc", "collect_num desc"};

    /**
     * The video type and sort values are plain words, not numeric codes, and they are matched by
     * exact text including case, as in createDate.
     */
    String VIDEO_TYPE_COUNTRY = "country";
    String VIDEO_TYPE_SOURCE = "source";

    String VIDEO_SORT_COMMENT = "comment";
    String VIDEO_SORT_CREATDATE = "createDate";
    String VIDEO_SORT_PLY = "play";

    /**
     * RENT_ID holds four drawables at indexes 0 to 3, and an index of 4 or more throws
     * ArrayIndexOutOfBoundsException. SALE_ID below has five entries, so the two arrays cannot
     * share one index range.
     */
    int[] RENT_ID = new int[]{R.drawable.public_rent_1, R.drawable.public_rent_2, R.drawable.public_rent_3,
            R.drawable.public_rent_4};
    int[] SALE_ID = new int[]{R.drawable.public_sale_1, R.drawable.public_sale_2, R.drawable.public_sale_3,
            R.drawable.public_sale_4, R.drawable.public_sale_5};

    /**
     * FIND_PWD_TYPE and UPDATE_PWD_TYPE reuse the strings "1" and "2", which LANDLORD, USERTYPE,
     * the ORDER_TYPE codes and the code types also use, so the value alone does not identify its
     * purpose.
     */
    String FIND_PWD_TYPE = "1"; // 找回密码
    String UPDATE_PWD_TYPE = "2"; // 修改密码

    String AUTHENTICATION = "authentication";
    //验证码类型

    String CODE_TYPE_REGIST = "1";
    /**
     * The verification code types are the strings "1" to "4", all distinct from one another.
     */
    String CODE_TYPE_FORGET = "2";
    String CODE_TYPE_THREE = "3";
    String CODE_TYPE_FINDHOUSE = "4";

    String WX_APP_ID = "YOUR_WX_APP_ID";


    // 音视频 链接 跳转 标题 图片 描述
    String musicurl = "http://music.huoxing.com/upload/20130330/1364651263157_1085.mp3";
    String imageurl = "http://dev.umeng.com/images/tab2_1.png";
    String videourl = "http://video.sina.com.cn/p/sports/cba/v/2013-10-22/144463050817.html";

    String SHARE_DESCRIPT = "精彩活动快来参与吧！";
    String SHARE_URL = "https://wsq.umeng.com/";

    String smsInviteFriends = "您的好友，送您一份现金礼包，来庄家月赚千元不是梦，点击领取：（加入庄家，月赚千元不是梦的 http://suo.im/4VRlrD）";

    //众筹用户注册协议
    String CROWD_CLAUSE = "感谢您阅读“庄家”平台《用户注册协议》（下称“本协议”）并使用“庄家”平台（下称“平台”）提供的各项服务。您在申请注册成为平台用户之前，应当认真阅读本协议。且您务必审慎阅读、充分理解各条款内容，特别是免除或者限制责任的条款、法律适用和争议解决条款。免除或者限制责任的条款将以粗体标识，您应重点阅读。如您对协议有任何疑问，可向平台客服咨询。"
            + "\n\n用户在仔细阅读并同意所有服务条款完成注册程序后，即时成为平台的正式用户。本注册协议自用户注册成功之日起，在用户与平台之间发生法律效力。"
            + "\n\n一、平台的简介"
            + "\n\n“庄家”平台是示例科技有限公司旗下的庄家服务平台，平台通过网站、微信等，为有众筹需求的自然人、法人及其他组织提供信息发布、需求对接、协助资金划转等相关信息服务。"
            + "\n\n二、账户的使用"
            + "\n\n您有权使用您设置或确认的平台用户名、手机号码（以下简称“账户名称”）及您设置的密码（账户名称及密码合称“账户”）登录平台，并在登陆后对账户信息进行修改（手机号码除外）。"
            + "\n\n由于用户账户关联用户信用信息，用户未经平台同意不得自行转让账户。您的账户未经平台同意进行转让的，该账户项下产生的权利义务内容视为账户关联用户自行操作并已认可。由此产生的一切责任均由账户关联用户自行承担。"
            + "\n\n作为平台的经营者，法律并未赋予平台强制要求所有用户进行实名认证的权利，但为使您更好地了解平台展示的项目信息，并享受平台提供的各项服务，平台建议您按照平台要求及我国法律规定完成实名认证。"
            + "\n\n三、注册信息的管理"
            + "\n\n（一）用户需向平台提供您的身份信息（包括但不限于您的姓名、关联银行卡号、电子邮件地址、联系电话、联系地址等）以及财产、收入证明，并保证信息的真实性、完整性、及时性。因信息不真实、不完整或信息变更后未及时通知平台，导致的一切后果，用户应自行承担责任。"
            + "\n\n（二）您的账户由您自行设置并保管，平台任何时候均不会主动要求您提供您的账户信息。请您务必保管好您的账户，因您主动泄露或遭受他人攻击、诈骗等行为导致的损失及后果，均由您自行承担。"
            + "\n\n四、平台的权利与义务"
            + "\n\n（一）平台有权自己或委托第三方对用户进行实名认证和资格审核，并对用户信息的真实性进行必要的形式审查。平台有权拒绝不符合法律法规及平台要求的用户进行注册或取消已注册用户的用户资格。"
            + "\n\n（二）平台有权使用用户资料并承诺对用户信息采取对外保密措施，不向任何第三方披露用户资料，不授权第三方使用用户资料，除非："
            + "\n\n1.依据法律法规的规定应当提供。"
            + "\n\n2.行政、司法机关要求平台提供。"
            + "\n\n3.用户授权平台向第三方提供。"
            + "\n\n4.用户在平台上完成相关项目投资后需向项目方提供相关信息。"
            + "\n\n5.用户在发布信息时透露相关信息。"
            + "\n\n（三）在用户违反国家、地方法律法规规定或违反平台相关规则及要求的情况下，平台拥有包括但不限于随时中止、终止对用户提供部分或全部服务并停用其用户帐号的权利。在该情况下，平台对由此产生的损失不承担任何责任。"
            + "\n\n五、用户权利和义务"
            + "\n\n（一）用户声明并承诺其为具有完全民事行为能力的自然人，或为依据中国法律设立并有效存续的公司或企业或其他形式的组织，具有一切必要的权利和能力订立、履行本协议下的任何义务和责任。"
            + "\n\n（二）用户有权拥有自己在平台的用户名和密码并有权使用自己的用户名和密码随时登录平台。用户在其权限内有权进行发布信息、对接需求、资金划转等平台提供的相关服务。"
            + "\n\n（三）用户保证其使用平台提供的服务时将遵守国家、地方法律法规、遵从行业惯例和社会公共道德。用户在注册成功后，不会采用任何方式存储、发布、传播损害国家、社会公共利益和涉及国家安全的信息资料或言论，不得发起、参与任何洗钱类项目。因用户上述行为给平台造成损失的，用户应予赔偿。"
            + "\n\n（四）对于用户通过平台发布的涉嫌违法或涉嫌侵犯他人合法权利或违反本协议的信息或资料，平台有权依据其独立判断对该信息或资料予以修改、编辑、删除，而无需事先通知该用户。用户应独立承担由此造成的一切损失和法律责任，并应确保平台免于承担因此产生的任何损失或费用。"
            + "\n\n（五）用户确认并同意，您应自行承担您在使用本平台服务期间通过本平台及本平台关联账户划拨划转的款项，在服务过程中的任何货币贬值、汇率波动及收益损失等风险。您仅在该划拨划转款项（不含被冻结、止付或受限制的款项）的金额范围内享有对该划拨划转款项指令支付、提现的权利。您对所有划拨划转款项（含被冻结、止付或受限制的款项）产生的任何收益（包括但不限于利息和其他孳息）不享有任何权利。本平台就所有该划拨划转款项产生的任何收益（包括但不限利息和其他于孳息）享有所有权。"
            + "\n\n（六）用户承诺并保证其在平台上浏览、发布、参与项目的决定是依据自身判断所作出的独立、审慎的决定，因其使用平台服务产生的风险由其自行承担，并保证依法、依协议的约定履行其相应的义务。"
            + "\n\n（七）因互联网自身属性原因，用户承诺并保证其使用轻松筹平台服务的风险由其自身承诺，其下载或通过轻松筹平台服务取得的信息和资料，由其自身承担系统受损、资料和信息丢失以及其他相关风险。"
            + "\n\n六、平台的通知"
            + "\n\n用户同意平台会根据用户提供的基础信息以及在平台的投资经历发送以下通知："
            + "\n\n1.公示的文案；"
            + "\n\n2.站内信、微信端推送的消息；"
            + "\n\n3.根据您预留于平台的联系方式发出的电子邮件、短信、函件等。"
            + "\n\n七、隐私声明"
            + "\n\n本平台重视对用户隐私的保护。关于您的身份信息和其他特定资料，将依据本平台的《隐私政策》进行保护和规范，详情请参阅《隐私政策》。"
            + "\n\n八、其他"
            + "\n\n用户通过第三方平台的接口注册并登陆平台的，在接受本协议的同时，还要遵守第三方平台的相关要求。因第三方平台导致用户相应损失的，本平台不承担任何责任。"
            + "\n\n九、协议的修改"
            + "\n\n为更好的为用户提供服务，本平台保留在任何时间自行修改、增删本平台法律文书中任何内容的权利。平台在修改相关内容后，会及时在平台上进行公告。在公告发布后，用户每次登录或使用本平台时均视为同意接受当时有效协议的制约。"
            + "\n\n十、本协议的终止"
            + "\n\n（一）如出现以下情形之一的，用户有权终止本协议："
            + "\n\n1.本平台相关协议及服务条款变更，变更事项生效前您停止使用并明示不愿接受变更事项的；"
            + "\n\n2.您明示不愿继续使用平台服务，且符合平台终止条件的。"
            + "\n\n（二）如出现以下情形之一的，平台有权解除本协议："
            + "\n\n1.用户违反本协议相关约定，平台依据协议约定终止本协议的；"
            + "\n\n2.用户参与涉赌、涉黄、套现、洗钱、诈骗及其他违法违规活动；"
            + "\n\n3.用户未通过网站提供真实有效的联系方式，且平台在5个工作日内无法联系到该用户；"
            + "\n\n4.用户损害平台名誉，散播不利于平台的言论，或对其他客户、项目方和银行做出不诚实或欺骗的行为；"
            + "\n\n5.平台收到行政、司法等权力机关出具的要求终止用户资格的书面通知。"
            + "\n\n十一、不可抗力及免责条款"
            + "\n\n（一）由于发生地震、台风、水灾、火灾等人力不能预见、不能避免、不能克服的不可抗力事件，致使协议无法履行或不能按约定履行，遭遇不可抗力的一方应于不可抗力发生之日起3个工作日内以书面形式通知对方，并于发生后10个工作日内出具有关部门的证明文件。因不可抗力造成的损失，双方互不承担责任。不可抗力事由消失后双方应在合理期限内协商是否继续履行协议。"
            + "\n\n（二）由于计算机和互联网的特殊性，平台服务过程中可能出现技术性中断、服务延时及安全性问题等(包括但不限于平台系统崩溃或无法正常使用、电信设备故障、网络故障、电力中断、恶意攻击、计算机病毒)。平台用户应了解该类风险内容，若用户因此无法使用平台部分或全部服务的或对用户造成损失的，平台不承担任何责任。"
            + "\n\n（三）平台需要定期或不定期地进行停机维护，平台会在维护前24小时内以平台公告形式及时通知用户，维护期间用户将无法使用部分或全部平台服务，因此对用户造成的损失，平台不承担任何责任。"
            + "\n\n十二、管辖"
            + "\n\n若本协议履行过程中发生争议，双方本着公平公正的态度友好协商解决。协商不成时，任何一方均可向平台所在地人民法院提起诉讼。"
            + "\n\n本协议的每条规定均拟定为可分割的，本协议任何部分的无效或违法都不应影响本协议其余部分的效力或合法性。";

    //启动时的隐私提示
    String content = "欢迎使用“庄家”移动应用APP，该应用是由示例科技有限公司开发并发布。您在使用庄家APP产品或服务前，请认真阅读并充分理解相关用户条款、平台规则及隐私政策，当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。"
            + "\n用户隐私政策主要包括以下内容:"
            + "\n1、位置权限:基于位置信息为您提供产品查询、推荐等服务。包括查询您附近的民宿;"
            + "\n2、设备信息权限开启后，将您的设备信息与庄家的账号相关联，为您提供账号相关的安全服务，会读取您手机设备标识(IMEI、IMSI、MEID、硬件序列号)及MAC地址和手机号码，包括管理您账号的登录设备;"
            + "\n3、存储权限:开启后，将用于保存包括不限于产品图片、产品点评时上传的图片;"
            + "\n4、其他权限:使用过程中可能需要调用相机、蓝牙、通讯录、拨打电话、应用软件列表和日历权限。";

    /**
     * Like CROWD_CLAUSE and content above, this text is joined only from literals, so it is one
     * compile-time constant copied into each class that reads it, and readers built earlier keep
     * the old text until they are recompiled. A class file stores such a string as modified UTF-8
     * limited to 65535 bytes, and each Chinese character takes three bytes, which caps how far the
     * text can grow.
     */
    String privacyPolicyStr ="      欢迎使用“庄家按月直租”移动应用APP，该应用是由示例科技有限公司开发并发布。本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，除本隐私政策相关有规定外在未得到您允许 的情况下，本应用不会将这些信息向第三放提供在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本应用服务使用协议不可分割的一部分。\n" +
            "\n1. 适用范围" +
            "\n        在您注册本应用帐号时，您根据本应用要求提供的个人注册信息；" +
            "\n在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；" +
            "\n本应用通过合法途径从商业伙伴处取得的用户个人数据。"+
            "\n您了解并同意，以下信息不适用本隐私权政策：" +
            "\n①您在使用本应用平台提供的搜索服务时输入的关键字信息；"+
            "\n②本应用收集到的您在本应用发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；"+
            "\n③违反法律规定或违反本应用规则行为及本应用已对您采取的措施。"
            +"\n\n" + "2. 信息使用"
            +"\n        本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。"
            +"\n在您使用我们的服务时，允许我们收集您自行向我们提供的或为向您提供服务所必要的信息包括：DEVICE_ID、MAC、IMEI、通讯录、账号密码信息、电子邮件地址、手机号码、设备信息、设备连接信息以及设备状态信息、位置信息、行踪轨迹、网络身份标识信息、您的房屋信息、地址信息等。"
            +"\n对于我们收集的用户信息用来我们会为您提供定位服务、搜索服务、导航服务，我们会对您的位置信息进行定位计算，帮助您获得更加精准的定位、路况及导航服务，还会为您提供周边的道路、医院、景点、商场等生活服务信息。"
            +"\n为了使您能够接收短信消息、信息推送、在第三方平台分享信息、使用地图服务、播放视频、支付、第三方登录、拨打电话等必要的功能用途，我们的应用中会嵌入授权合作伙伴的SDK或其他类似的应用程序。经过您的授权同意，相关第三方将会获取您的相关信息"
            +"\n为了使您更加方便的获取手机通讯录的联系人信息，我们会获取你的通讯录权限，范围只限于拨打联系人电话"
            +"\n本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。"
            +"\n为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。"
            +"\n\n" +"3.涉及收集用户个人信息的第三方SDK清单"
            +"\n①、支付宝"
            +"\n运营主体：支付宝（中国）网络技术有限公司"
            +"\n官网链接：https://opendocs.alipay.com/open/01g6qm#iOS%20%C2%A0SDK"
            +"\n使用目的：当您在购买平台商品或服务时，为方便您完成相关支付行为"
            +"\n收集个人信息类型：授权信息、设备信息（如IMEI/IMSI、SIM卡序列号/MAC地址、android_id）、网络信息以及地理位置信息"
            +"\n"
            +"\n②、微信支付"
            +"\n运营主体：财付通支付科技有限公司"
            +"\n官网链接：https://pay.weixin.qq.com/index.php/public/apply_sign/protocol_v2"
            +"\n使用目的：当您在购买平台商品或服务时，为方便您完成相关支付行为"
            +"\n收集个人信息类型：微信支付授权信息、Mac地址、IMEI、Android_id、IMSI"
            +"\n"
            +"\n③、友盟U-App移动统计"
            +"\n运营主体：北京锐讯灵通科技有限公司"
            +"\n官网链接：https://www.umeng.com/analytics?utm_source=w_bdsemA_UAPP_pc_6408"
            +"\n使用目的：为提高服务稳定性，便于相关服务崩溃后快速准确定位存在问题"
            +"\n收集个人信息类型：Crash环境（Crash信息及线程堆栈，ROM/RAM/SD卡容量、网络/语言状态App信息：包名、版本、所属进程名）、设备信息（如IMEI/IMSI、SIM卡序列号/MAC地址、android_id）、设备厂商、设备名称、操作系统版本、运营商代码，App运行状态，闪退、卡顿、网络信息、日志信息"
            +"\n"
            +"\n④、友盟U-Share社会化分享"
            +"\n运营主体：北京锐讯灵通科技有限公司"
            +"\n官网链接：https://www.umeng.com/social?utm_source=w_bdsemA_USHARE_pc_7831"
            +"\n使用目的：当您使用向微信、微博等第三方平台分享信息功能时，以便给您提供分享的功能"
            +"\n收集个人信息类型：Mac地址、IMEI、Android_id、IMSI、设备识别号、联网相关信息"
            +"\n"
            +"\n⑤、极光推送"
            +"\n运营主体：深圳市和讯华谷信息技术有限公司"
            +"\n官网链接：https://www.jiguang.cn/push?source=bdpc&plan=1&unit=18&keyword=244"
            +"\n使用目的：当您接收信息推送服务功能时，以便给您提供消息推送功能"
            +"\n收集个人信息类型：Mac地址、IMEI、Android_id、IMSI、设备识别号、联网相关信息"
            +"\n"
            +"\n⑥、高德地图"
            +"\n运营主体：高德软件有限公司"
            +"\n官网链接：https://www.amap.com/"
            +"\n使用目的：当您使用高德提供的地图功能时，以便给您提供精确的定位功能和导航功能"
            +"\n收集个人信息类型：Mac地址、IMEI、Android_id、IMSI、设备识别号、联网相关信息"
            +"\n"
            +"\n⑦、百度人脸识别"
            +"\n运营主体：北京百度网讯科技有限公司"
            +"\n官网链接：https://ai.baidu.com/tech/ocr_cards/idcard"
            +"\n使用目的：当您使用身份证识别功能时，以便给您提供拍照识别功能"
            +"\n收集个人信息类型：Mac地址、IMEI、Android_id、IMSI、设备识别号、联网相关信息"
            +"\n\n" + "4. 信息披露"
            +"\n        在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息："
            +"\n经您事先同意，向第三方披露；"
            +"\n为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；"
            +"\n根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；"
            +"\n如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；"
            +"\n如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；"
            +"\n在本应用平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，本应用有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。"
            +"\n其它本应用根据法律、法规或者网站政策认为合适的披露。" +
            "\n\n" + "5. 信息存储和交换"
            +"\n        本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。"
            +"\n\n" + "6. 信息安全"
            +"\n        本应用帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。"
            +"\n在使用本应用网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对"
            +"\n\n" +"7.设备权限调用"
            +"\n设备权限 业务功能 使用目的 是否询问 可否关闭"
            +"\n网络权限 网络连接 Wifi和蜂窝联网 首次安装"
            +"\n进行询问 建议保留"
            +"\n存储 用户 读取存储用户信息、存储日志、照片、媒体内容等信息 首次安装进行询问 建议保留"
            +"\n定位 首页、等 获取用户当前位置，用于推荐附近房源 首次安装"
            +"\n进行询问 是"
            +"\n相机 反馈上报、上传房屋图像、扫描等 实现拍照上传功能需求 调用相关"
            +"\n功能询问 是"
            +"\n电话 用户、房东等 用于联系房东、用户、拨打客服电话等功能需求 调用相关"
            +"\n功能询问 是"
            +"\n通知 全部功能 发送消息 首次安装"
            +"\n进行询问 是"
            +"\n通信录 添加同行人 调用相关"
            +"\n功能询问 是"
            +"\n日历 行程 将用户行程添加到日历 调用相关"
            +"\n功能询问 是"
            +"\n相册 反馈上报、上传图像、扫描等 从相册获取图像上传 调用相关"
            +"\n功能询问 是"
            +"\n蓝牙 车载 连接车载设备时使用 调用相关"
            +"\n功能询问 是"
            +"\n\n" +"8.涉及收集用户个人信息的第三方SDK"
+"\n        为了使您能够接收信息推送、在第三方平台分享信息、使用地图服务、播放视频、支付、第三方登录、相册、相机等必要的功能用途，我们的应用中会嵌入授权合作伙伴的SDK或其他类似的应用程序。经过您的授权同意，相关第三方将会获取您的相关信息。如您使用QQ登录功能腾讯开放平台SDK需要设备识别号、联网相关信息；如您接收信息推送服务功能极光推送SDK需要读取您的设备识别号、联网相关信息，用于推送/下发通知栏消息；百度统计SDK(dxp.baidu.com)用于帮助企业统计分析数据的发生状况；如您使用向微信、微博等第三方平台分享信息功能，友盟分享SDK会收集您的设备识别号、联网相关信息、已安装的应用信息等；如您使用百度提供的地图服务，百度地图SDK需要您打开设备位置权限并收集设备所在位置相关信息信息、设备识别号、联网相关信息；如您使用阿里、微信等提供的支付服务，阿里、微信SDK需要联网相关信息、已安装的应用信息等；如您使用语音输入、身份证识别等服务，百度SDK需要设备识别号、联网相关信息。"
+"\n\n" +"9.本隐私政策的更改"
+"\n        如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。"
+"\n本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。"
+"\n\n10.知识产权相关"
+"\n        您了解并同意我方有权随时检查您所上传或发布的内容，如果发现您上传的内容不符合前述规定，我方有权删除或重新编辑或修改您所上传或发布的内容，且有权在不事先通知您的情况下停用您的账号。您亦了解、同意并保证，您所上传或发布的内容符合前述规定，是您的义务，而非我方，我方无任何对您上传或发布的内容进行主动检查、编辑或修改的义务。"
+"\n若您在本软件上的上传或发布内容的行为给第三方带来损害或损失，第三方主张赔偿或衍生的任何其他权利的，由您独立承担全部法律责任，我方及合作方概不承担任何责任。"
+"\n我方不对用户上传或发布的内容的合法性、正当性、完整性或品质作出任何保证，用户需自行承担因使用或依赖由软件所传送的内容或资源所产生的风险，我方在任何情况下对此种风险可能或实际带来的损失或损害都不负任何责任。"
+"\n\n" +"11.法律责任与免责申明"
+"\n        我方将会尽其商业上的合理努力以保护用户的设备资源及通讯的隐私性和完整性，但是，用户承认和同意我方不能就此事提供任何保证。"
+"\n我方可以根据用户的使用状态和行为，为了改进软件的功能、用户体验和服务，开发或调整软件功能"
+"\n我方为保障业务发展和调整的自主权，有权随时自行修改或中断软件服务而无需通知用户。"
+"\n在任何情况下用户因使用或不能使用本软件所产生的直接、间接、偶然、特殊及后续的损害及风险，我方及合作方不承担任何责任。"
+"\n因技术故障等不可抗事件影响到服务的正常运行的，我方及合作方承诺在第一时间内与相关单位配合，及时处理进行修复，但用户因此而遭受的一切损失，我方及合作方不承担责任。"
+"\n用户通过软件与其他用户联系，因受误导或欺骗而导致或可能导致的任何心理、生理上的伤害以及经济上的损失，由过错方依法承担所有责任，一概与我方及合作方无关。\"";
}
