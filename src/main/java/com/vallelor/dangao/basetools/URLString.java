/*
 * Keeps server addresses as public string constants, each formed by appending a path to one
 * private base, so callers such as the cart screen pass a constant straight to the HTTP client
 * instead of building paths themselves. Most paths follow an index.php/Controller/action shape. A
 * few skip the index.php segment, one names a PHP script under payinfo, and the last nine end in
 * short dash-and-all segments with no index.php at all. The class holds no state beyond these
 * values and needs no call order.
 */
package com.vallelor.dangao.basetools;

/**
 * Each field is a static final String built only from string literals, so it is a compile-time
 * constant that javac copies into every class that reads it. After a path or the base is edited,
 * the classes using it must be recompiled too, or they keep the old text. No instance of this
 * class is ever needed.
 */
public class URLString {

	/**
	 * The base ends in a slash, so every suffix below starts without one; a suffix with a leading
	 * slash would put two slashes in the address. DETAILS_IMG_URL also ends in a slash, ready for
	 * a value to be appended after it. PRODUCT_DETALSE and HELP_CENTER end with no slash, so any
	 * extra path added to them must bring its own.
	 */
	private static final String URL_BASE = "https://api.cakeshop.example/";

	// 上传IMSI
	public static final String UP_IMSI = URL_BASE + "index.php/Stats/stats";

	// 获取主体类别表
	public static final String MAIN_TYPE_LIST = URL_BASE + "List/class_list";

	// 获取主类别
	public static final String TYPE_LIST_TOP = URL_BASE
			+ "index.php/List/mainclass";

	// 获取分类类别
	public static final String TYPE_LIST_SELECT = URL_BASE
			+ "index.php/List/categoryclass";

	// 类别搜索
	public static final String SEARCH_POST = URL_BASE + "index.php/List/classSearch";

	// 获取首页轮播列表
	public static final String HOME_LUNBO = URL_BASE + "index.php/Ads/getBanner";

	// 获取首页列表
	public static final String HOME_LIST = URL_BASE + "index.php/Index/index";

	// 获取产品详情
	public static final String PRODUCT_DETALSE = URL_BASE
			+ "index.php/Product";

	// 获取详情图片地址
	public static final String DETAILS_IMG_URL = URL_BASE
			+ "index.php/Product/getProImg/proid/";

	// 请求网络获取尺寸
	public static final String DETAILSE_SIZE = URL_BASE
			+ "Product/getChiCun";

	// 请求网络获取评论
	public static final String DETAILSE_REPLAY = URL_BASE
			+ "index.php/Product/getpinglun";

	// 注册发送短信
	public static final String REGIST_SEND_PHONE = URL_BASE
			+ "index.php/Userreg/getRegVerify";

	// 验证短信
	public static final String CHECK_PHONE_CODE = URL_BASE
			+ "index.php/Userreg/RegCodeVerify";

	// 注册用户
	public static final String REGIST_USER = URL_BASE
			+ "index.php/Userreg/RegUsers";

	// 登录发送短信
	public static final String LOGIN_SEND_PHONE = URL_BASE
			+ "index.php/Userreg/sendPhoneCode_login";

	// 用户登录
	public static final String USER_LOGIN = URL_BASE
			+ "index.php/Userreg/LoginUsers";

	// 提交订单
	public static final String MAKE_ORDER = URL_BASE
			+ "index.php/Orders/addOk";

	// 获取用户订单数量
	public static final String ORDER_NUMBER = URL_BASE
			+ "index.php/Userreg/getOrderCount";

	// 获取用户订单列表
	public static final String ORDER_LIST = URL_BASE
			+ "index.php/Orders/orderlist";

	// 获取订单详情
	public static final String ORDER_DETAILS = URL_BASE
			+ "index.php/Orders/orderinfo";

	// 提交客服聊天
	public static final String SEND_KEFU = URL_BASE
			+ "index.php/Userreg/sendliuyan";

	// 获取所有聊天内容
	public static final String KE_FU = URL_BASE + "index.php/Orders/getkefu";

	// 获取用户信息
	public static final String USER_INFO = URL_BASE
			+ "index.php/Userreg/getUsersInfo";

	// 用户修改信息
	public static final String CHANGE_INFO = URL_BASE
			+ "index.php/Userreg/updateUser";

	// 修改密码
	public static final String CHANGE_PASS = URL_BASE
			+ "index.php/Userreg/editpass";

	// 查找订单
	public static final String FIND_ORDER = URL_BASE
			+ "index.php/Orders/sorderok";

	// 获取默认地址
	public static final String MOREN_ADDRESS = URL_BASE
			+ "index.php/Userreg/getDefaultUsual";

	// 获取市
	public static final String SHI = URL_BASE + "index.php/Shengshiquxian/getshi";

	// 获取区县
	public static final String QU = URL_BASE
			+ "index.php/Shengshiquxian/getquxian";

	// 获取省份
	public static final String SHENG = URL_BASE
			+ "index.php/Shengshiquxian/getsheng";

	// 获取常用联系人
	public static final String CONTACT_LIST = URL_BASE
			+ "index.php/Userreg/getUsual";

	// 删除地址
	public static final String DELETE_ADDRESS = URL_BASE
			+ "index.php/Userreg/delUsual";

	// 设置默认地址
	public static final String SET_MOREN_POST = URL_BASE
			+ "index.php/Userreg/setMoren";

	// 添加联系人
	public static final String ADD_CONTACT = URL_BASE
			+ "index.php/Userreg/addUsual";

	// 修改常用联系人
	public static final String CHANGE_CONTACT = URL_BASE
			+ "index.php/Userreg/updateUsual";

	// 获取最新版本信息
	public static final String APP_VERSION = URL_BASE
			+ "index.php/Other/getversion";

	// 帮助中心
	public static final String HELP_CENTER = URL_BASE + "index.php/Help";

	// 提交投诉
	public static final String SEND_TOUSU = URL_BASE
			+ "index.php/Userreg/sendtousu";

	// 获取订单详情（cx）
	public static final String CXORDER_DETAILS = URL_BASE
			+ "index.php/Orders/cxorderinfo";

	// 获取投诉订单列表
	public static final String SEND_TOUSU_ORDER = URL_BASE
			+ "index.php/Userreg/gettousuorder";

	// 获取银行卡信息
	public static final String BANK_NUMBER = URL_BASE + "index.php/Other/getbank";

	// 获取配置
	public static final String BASE_PEIZHI = URL_BASE + "index.php/Other/getconfig";

	//发送汇款银行卡信息到手机
	public static final String SEND_PHONE_NUMBER=URL_BASE+"index.php/Orders/sendbanktophone";

	//获取节日信息
	public static final String IS_JIERI=URL_BASE+"index.php/Other/getJrInfo";

	//微信支付
	public static final String WEIXIN_PAY=URL_BASE+"payinfo/wxpay/source/native_notify.php";

	//商业花篮
	public static final String SHANGYE_HUALAN= URL_BASE+"6-all";

	//果篮
	public static final String GUO_LAN= URL_BASE+"7-all";

	//红酒
	public static final String HONG_JIU= URL_BASE+"2-all";

	//浪漫组合
	public static final String LANGMAN_ZUHE= URL_BASE+"8-all";

	//蛋糕
	public static final String DAN_GAO= URL_BASE+"1-all_all_all_all";

	//毛绒玩具
	public static final String MAORONG_WANJU= URL_BASE+"5-all";

	//巧克力
	public static final String QIAO_KELI= URL_BASE+"3-all";

	//鲜花
	public static final String XIAN_HUA= URL_BASE+"0-all_all_all_all_all_all_all";

	//卡通花束
	public static final String KATONG_HUASHU= URL_BASE+"4-all_all";
}
