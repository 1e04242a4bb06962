/*
 * Collects every server endpoint and web page address the app uses as string constants, each built
 * by appending a path to one of four base hosts. The request classes pass these constants to
 * doAction, and the web link constants are opened as pages. Because each value is a compile-time
 * constant expression, Java inlines it into every class that reads it, so after changing a host or
 * path every dependent class must be recompiled, not just this one.
 */
package com.norretro.menmenbao.constant;

/**
 * 请求地址配置文件
 */
public class Url {

	/**
	 * Base for the app's data endpoints; nearly every request constant below is built from it, so
	 * changing it moves all of them at once.
	 */
	public static final String HTTP_HOST = "https://service.example/app/";
	/**
	 * Separate base that only GET_SMS uses, so the SMS request can point elsewhere without
	 * affecting the other endpoints.
	 */
	public static final String OTHER_HOST = "https://service.example/cb/";
	/**
	 * Base for the web pages that the WEB_LINK_ constants open; moving it moves all of those pages
	 * except WEB_LINK_ABOUT and WEB_LINK_MALL_GOOD_BUY_NOW.
	 */
	public static final String WEB_HOST = "https://service.example/front/";
	/**
	 * Bare root that WEB_LINK_MALL_GOOD_BUY_NOW extends with "front/", giving the same prefix as
	 * WEB_HOST. It is kept separate, so changing WEB_HOST does not change that link.
	 */
	public static final String WEB_BASE = "https://service.example/";
	
	public static final String LOGIN = HTTP_HOST + "AppLogin/login"; // 登陆
	/**
	 * Holds the same string as BIND_CLIENTID, so both names reach one endpoint; changing either
	 * value separates them.
	 */
	public static final String LOGIN_OUT =  HTTP_HOST + "AppClientIDBind/registerInfo.do"; // 退出绑定id
	public static final String REGISTER =  HTTP_HOST + "Register/saveMembers";//注册
	public static final String CHECK_LOGINNAME_EXIST =  HTTP_HOST + "Register/checkRegisterName";//检测用户名是否存在
	public static final String CHANGE_PWD =  HTTP_HOST + "AppLogin/modifyPassword.do";// 修改密码
	public static final String BIND_PHONE = HTTP_HOST + "miaodou/bindPhone.do"; // 绑定手机号
	/**
	 * The only constant built on OTHER_HOST rather than HTTP_HOST.
	 */
	public static final String GET_SMS =  OTHER_HOST + "aliBabaSms/sendSmsByAliBaba.do";// 获取短信验证码

	/**
	 * Posted by HttpRequestBindAreaLockList with request type 6. The reply must carry a
	 * "lockAndKey" array, which that class turns into LockAndKeyInfo objects.
	 */
	public static final String GET_LOCK_KEY = HTTP_HOST + "miaodou/getLocksAndKeys.do";// 获取锁、钥匙
	/**
	 * Posted by HttpRequestChangeAreaName with request type 7, which sends userDefinePkno only
	 * when it is non-empty.
	 */
	public static final String CHANGE_LOCK_NAME = HTTP_HOST + "miaodou/defineMyLock"; // 修改锁和钥匙的名称
	public static final String SUCCESS_OPEN_DOOR = HTTP_HOST + "miaodou/saveHis.do"; // 开门成功记录
	public static final String APPLY_DOOR_KEY = HTTP_HOST + "miaodou/applyingKey.do"; // 申请钥匙
	public static final String GET_TOKEN = HTTP_HOST + "AppLogin/getToken";// 查询免费观影
	public static final String BIND_CLIENTID =  HTTP_HOST + "AppClientIDBind/registerInfo.do";
	public static final String DEFAULT_LOGIN = HTTP_HOST + "AppLogin/defaultLogin.do"; // 默认小区登陆
	
	public static final String GET_SUGGESTION_LIST_URL = HTTP_HOST + "android/getFeedbacks.do";//意见建议列表
	public static final String SUGGESTION_SAVE = HTTP_HOST + "android/saveFeedback.do";//保存意见建议
	public static final String GET_SUGGESTION_REVIEW_LIST_URL = HTTP_HOST + "android/getReplys.do";//回复列表
	public static final String SAVE_SUGGESTION_REVIEW_URL = HTTP_HOST + "android/saveReply.do";//添加回复
	public static final String HOUSE_RENT_GET_COMMUNITY = HTTP_HOST + "android/getCommunityAndContent.do";// 获取小区信息
	public static final String HOUSE_RENT_GET_INFO = HTTP_HOST + "android/findHousePoByrentalSales.do";// 获取租房或售房信息
	public static final String HOUSE_RENT_SHARE_SAVE = HTTP_HOST + "android/saveHouse.do"; //保存租房或售房信息
	public static final String GET_COMPLAINT_CODE = HTTP_HOST + "android/getFeedbackCates.do"; //投诉性质

	public static final String GET_REPAIR_TIME = HTTP_HOST + "repair/getFormatDate.do"; //维修时间获取
	public static final String SAVE_REPAIR = HTTP_HOST + "repair/saveRepair.do"; //保存报修

	public static final String GET_WEATHER_FROM_LOCATION = HTTP_HOST + "weatherApi/getWeatherByCity.do"; //获取天气情况
	public static final String GET_PLAY_ACCOUNT = HTTP_HOST + "freeviewApi/getAccount.do"; //获取视频界面播放的账号信息

	public static final String GET_HOME_ADVERT = HTTP_HOST + "advertising/getNewGoodsAllApp.do"; //获取首页热卖广告信息

	/**
	 * A full literal address that uses none of the host constants, so changing a host leaves this
	 * link where it is.
	 */
	public static final String WEB_LINK_ABOUT = "http://about.example/m" ;//关于我们
	/**
	 * This and the other WEB_LINK_ constants end in "?", so callers must append only "key=value"
	 * pairs, joined with "&". Adding another "?" would produce a malformed query.
	 */
	public static final String WEB_LINK_MINE = WEB_HOST + "members/myprofile.do?"; // 我的 --- 链接页面
	public static final String WEB_LINK_MALL_GOODS_ITEM = WEB_HOST + "goods/view.do?"; //商城条目详情
	public static final String WEB_LINK_MINE_ORDER = WEB_HOST + "order/list.do?"; //商城订单页面链接
	public static final String WEB_LINK_ADDRESS = WEB_HOST + "address/list.do?"; //商城地址页面链接
	/**
	 * Same path as WEB_LINK_COMPLAINT_RECORDS, so the two names open the same page.
	 */
	public static final String WEB_LINK_FEEDBACK_LIST = WEB_HOST + "feedback/gotoList.do?"; //商城反馈页面链接
	public static final String WEB_LINK_REPAIR_RECORDS = WEB_HOST + "repair/repairList.do?"; //报修历史列表
	public static final String WEB_LINK_COMPLAINT_RECORDS = WEB_HOST + "feedback/gotoList.do?"; //投诉历史列表
	public static final String WEB_LINK_PAYMENT_RECORD = WEB_HOST + "order/gotoPayMentList.do?"; //缴费记录
	public static final String WEB_LINK_COUPONS = WEB_HOST + "coupon/toViewCoupon.do?"; //优惠券
	public static final String WEB_LINK_CUNPON = WEB_HOST + "coupon/toCoupon.do?"; //优惠券
	public static final String WEB_LINK_ACCOUNT_MANAGEMENT = WEB_HOST + "members/gotoSaveMembersPo.do?"; //账户管理
	public static final String WEB_LINK_MINE_VOTE = WEB_HOST + "vote/mylist.do?"; //我的投票
	public static final String WEB_LINK_LISTENER = WEB_HOST + "songPlay/gotoSongPlayMainPage.do?"; //投票伴听
	public static final String WEB_LINK_MIN_AREA = WEB_HOST + "address/memberCommunityOwnerLinks.do?"; //我的社区
	public static final String WEB_LINK_MERCHANT_BINDING = WEB_HOST + "members/merchantsUserBindingIndex.do?"; //商家绑定
	public static final String WEB_LINK_MINE_CIRCLE = WEB_HOST + "members/gotoMyCircle.do?"; //我的圈子
	public static final String WEB_LINK_BY_ORDERSPKNO = WEB_HOST + "order/view.do?"; //订单详情
	/**
	 * Although it sits among the web page links, HttpRequestBindUserInfo posts to this address
	 * through doAction with request type 55 and reads a "msgcode" field from the reply. The
	 * trailing "?" is therefore part of the URL it posts to.
	 */
	public static final String WEB_LINK_BIND_USER_INFO = WEB_HOST + "qrBindToHouse/gotoQrBind.do?"; //绑定用户信息
	public static final String WEB_LINK_HOUSE_RENTAL = WEB_HOST + "house/houseMyList.do?"; //我的租售房
	public static final String WEB_LINK_COMMUNITY_ANNOUNCEMENT = WEB_HOST + "notice/gotoList.do?"; //小区公告
	public static final String WEB_LINK_MINE_NEIGHBORHOOD = WEB_HOST + "forum/news/index.do?"; //邻里动态--我的
	public static final String WEB_LINK_MALL_GOODS_CART = WEB_HOST + "shopcart/list.do?"; //购物车
	public static final String WEB_LINK_MALL_GOODS_CHECK_ORDER = WEB_HOST + "order/firm.do?"; // 商城结算页面
	public static final String WEB_LINK_GROUP_BUY = WEB_HOST + "communityGroup/communityGroupList.do?"; //社区团购
	public static final String WEB_LINK_NEAR = WEB_HOST + "surroundingBusiness/index.do?"; //周边商家
	public static final String WEB_LINK_GOUP = WEB_HOST + "goods/specialOffersIndex.do?"; //特价商品
	public static final String WEB_LINK_HOUSE_KEEPING = WEB_HOST + "appointment/appointmentPage.do?"; //家政服务
	/**
	 * Unlike the other WEB_LINK_ constants it has no trailing "?", so a caller that adds
	 * parameters must supply the "?" itself.
	 */
	public static final String WEB_LINK_MALL_GOOD_BUY_NOW =  WEB_BASE +"front/appOrder/BuyImmediately.do";// 商城立即购买链接
	/**
	 * Starts the online payment endpoints, which sit on HTTP_HOST rather than WEB_HOST even though
	 * they sit beside the web links.
	 */
	public static final String PAY_INFO_URL = HTTP_HOST +"payOnline/androidCharge.do"; //获取微信号
	public static final String PAY_RECHARGE = HTTP_HOST + "payOnline/getCurrentRecharge.do"; //缴纳水费，电费，天然气费
	public static final String PAY_PROPER_PAYMENT = HTTP_HOST + "payOnline/getCurrentPropertyFee.do"; //物业缴费
	public static final String PAY_RECHARGE_URL = HTTP_HOST + "payOnline/androidBonusCharge.do"; //水电气充值
	public static final String PAY_PROPERTY_PAYMENT = HTTP_HOST + "payOnline/androidPropertyCharge.do"; //支付物业费
	public static final String GET_ORDER_INFO = HTTP_HOST + "payOnline/getCurrentOrder.do"; //获取当前订单

	public static final String MALL_GET_SHOP_CART_COUNT = HTTP_HOST + "homePage/count.do"; //首页购物车数量获取
	public static final String MALL_SORT = HTTP_HOST + "classify/findCateList.do"; //商品分类数据
	public static final String SEARCH_MALL = HTTP_HOST +"homePage/searchGoods.do";//模糊查询商城商品
	public static final String MALL_GET_FREIGHT = HTTP_HOST + "homePage/getLogisticsSum.do";//获取运费
	/**
	 * Posted by HttpRequestAddCart with request type 20. Only the reply's "msgcode" value reaches
	 * the callback.
	 */
	public static final String MALL_ADD_SHOP_CART = HTTP_HOST + "homePage/addToShopCart.do"; //商品添加购物车
	public static final String MALL_GOOD_CHECK_COLLECTION = HTTP_HOST + "homePage/isCollected.do"; //检查商品是否已收藏
	public static final String MALL_GOOD_COLLECTION = HTTP_HOST + "homePage/doCollection.do"; //商品收藏
	public static final String GET_COLLECTION_MALL_GOOD_URL = HTTP_HOST + "homePage/goodsDetail.do"; //获取商品收藏的详情
	public static final String ME_UPLOAD_IMG = HTTP_HOST + "homePage/uploadAavatar.do"; //上传图片
	public static final String ME_GET_COLLECTION_COUPON_COUNT = HTTP_HOST + "homePage/getOtherCounts.do"; //获取收藏、优惠券数量
	public static final String ME_SETTING_GET_ORDER_INFO = HTTP_HOST + "homePage/countOrders.do"; //获取订单数量
	/**
	 * Posted by HttpRequestChatReceiverAddress with request type 48. The reply body is parsed
	 * straight into a list of ReceiverAddress.
	 */
	public static final String GET_RECEIVER_ADDRESS = HTTP_HOST + "voiceChat/shippingAddress.do"; //获取收货地址
	public static final String GET_COLLECTION_URL = HTTP_HOST + "homePage/getCollections.do"; //获取商品收藏
	public static final String ONE_KEY_OPEN = HTTP_HOST + "miaodou/entranceFlag.do"; //一键开门

	public static final String SEND_CHAT_MESSAGE = HTTP_HOST + "voiceChat/sendMsg.do"; //发送消息
	/**
	 * Ends with "file=", so the chat file name is appended directly; CHAT_POP_FILE_URL uses the
	 * same endpoint with a different cate value.
	 */
	public static final String CHAT_FILE_URL = HTTP_HOST + "file/read.do?cate=chat&file="; //聊天文件url
	public static final String CHAT_POP_FILE_URL = HTTP_HOST + "file/read.do?cate=sysType&file="; //聊天pop文件url

	public static final String UPLOAD_CHAT_LOCATION = HTTP_HOST + "voiceChat/postCoordinate.do"; //上传地理位置
	public static final String GET_BIND_AREA =  HTTP_HOST + "appBinding/findBindingList.do"; //获取绑定列表
	public static final String UPLOAD_CHAT_IMG_OR_SOUND = HTTP_HOST + "voiceChat/uploadMedia.do";//上传聊天图像和声音

	public static final String DELETE_CHAT_CONTACT = HTTP_HOST + "voiceChat/deleteContacts.do";//删除客服和商家
	public static final String SAVE_CHAT_ADDRESS = HTTP_HOST + "voiceChat/submitNewShippingAddress.do"; //保存收货地址
	public static final String GET_CHAT_CHAT_CITY = HTTP_HOST+ "voiceChat/allShippingCityInfo.do"; //返回城市信息
	public static final String GET_CHAT_CHAT_SCOPE = HTTP_HOST + "voiceChat/businessScopes.do"; //获取服务列表
	/**
	 * Posted by HttpRequestChatContact with request type 41. Each value in the reply object must
	 * hold a "memInfo" field.
	 */
	public static final String GET_CHAT_CHAT_CONTACT = HTTP_HOST + "voiceChat/contacts.do"; //获取聊天联系人
	public static final String  GET_CHAT_CUSTOMER_SERVICE = HTTP_HOST + "voiceChat/getMerchantsVoiceChatAssistant.do"; //获取智能助手
	public static final String  GET_CHAT_CHAT_CUSTOMER_CONTACT = HTTP_HOST + "voiceChat/getPmVoiceChatAssistant.do"; //获取智能助手
	/**
	 * Posted by HttpRequestAddContact with request type 50, which adds sceneCode "pm" only when
	 * position is "customer".
	 */
	public static final String ADD_CHAT_CONTACT = HTTP_HOST + "voiceChat/addContacts.do"; //添加联系人
}
