/*
 * Holds constant server settings and the relative endpoint paths that the client requests. Each
 * endpoint path begins with a slash and carries no host. Newer endpoints sit under /api/v2, while
 * older ones use /api directly. Several features have paths in both groups, such as favourites and
 * product detail. The Chinese comments beside the constants name the screen or action each path
 * serves.
 */
package com.bellarix.app.api;

/**
 * API paths and server settings
 * 
 */

public class ApiConfig {

    /**
     * This key has the same text as the response field that ApiAsyncHttpResponseHandler reads the
     * token from, and it is the settings key the token is stored under.
     */
    public final static String AUTHENTICATION_KEY = "token";// 用户认证信息
    /**
     * Charset name used to decode response bodies into strings before JSON parsing.
     */
    public final static String CHARSET_UTF8 = "utf-8";
    public final static String PORT = "";
    /**
     * Path segment under the host that BASE_HTML_URL also contains.
     */
    public final static String CONTEXT_PATH = "/newapp";
    /**
     * Scheme and host without a trailing slash, so a path that starts with a slash can follow it
     * directly.
     */
    public final static String HOST = "https://api.shop.example";
    /**
     * Unlike the endpoint paths, this is a full URL that ends in a slash, so a page name is
     * appended to it without a leading slash.
     */
    public final static String BASE_HTML_URL = "https://api.shop.example:/newapp/aa/bb/cc/";

    /**
     * The only path here under /mb rather than /api.
     */
    public final static String URL_VERSION = "/mb/version/info";//版本更新

    /**
     * Requests a verification code by SMS for the login flows below.
     */
    public final static String URL_GET_VALIDATE_CODE = "/api/sendSms";
    /**
     * Login with account credentials; URL_THIRD_LOGIN below is the login through a third-party
     * account.
     */
    public final static String URL_LOGIN = "/api/login/normal";
    /**
     * Login through a third-party account.
     */
    public final static String URL_THIRD_LOGIN = "/api/login/thirdPart";
    
    
    /*获取用户信息URL*/
    public final static String URL_ACCOUNT_GET = "/api/account/get";
    /*更新用户信息URL*/
    public final static String URL_ACCOUNT_UPDATE = "/api/account/update";
    /*删除资讯评论URL*/
    public final static String URL_COMMENT_DELETE = "/api/comment/delete";
    /*点赞添加*/
    public final static String URL_COMMENT_ZAN_ADD = "/api/zan/add";
    /*点赞删除*/
    public final static String URL_COMMENT_ZAN_CANCEL = "/api/zan/cancel";
    /*提交反馈信息*/
    public final static String URL_FEEDBACK = "/api/feedback";

    /*新品清单列表*/
    public final static String URL_NEW_PRODUCT_LIST = "/api/v2/newproduct/indexlist";
    /*商品详情*/
    public final static String URL_NEW_PRODUCT_DETAIL = "/api/v2/normalProduct/detail";
    
    /*新品游戏提交抽奖结果*/
    public final static String URL_GAME_SUBMIT = "/api/game/newProduct/submit";
    /*新品游戏请求生产数字URL*/
    public final static String URL_GAME_REQUEST = "/api/game/newProduct/request";
    /*新品游戏请求用户抽奖，兑换券股数*/
    public final static String URL_GAME_CHANCES ="/api/game/newProduct/chances";
    /*上传错误日志URL*/
    public final static String URL_LOG_UPLOAD = "/api/appLog";
    /*图片上传URL*/
    public final static String URL_IMAGE_UPLOAD = "/api/upload";
    /*我的消息列表URL*/
    public final static String URL_MY_MESSAGE_LIST = "/api/message/list";
    /*标记消息已读URL*/
    public final static String URL_MY_MESSAGE_READ = "/api/message/read";
    /*我的收藏列表URL*/
    public final static String URL_MY_FAVOURITE_LIST = "/api/favorite/list";
    /*添加收藏URL*/
    public final static String URL_MY_FAVOURITE_ADD = "/api/v2/favorite/add";
    /*取消收藏URL*/
    public final static String URL_MY_FAVOURITE_CANCEL = "/api/v2/favorite/cancel";
    /*分享转发产品URL*/
    public static final String URL_FORWARD_PRODUCT = "/api/weixin/forwardProduct";
    /*收获地址列表URL*/
    public final static String URL_MY_ADDRESS_LIST = "/api/myAddress/list";
    /*收获地址操作URL*/
    public final static String URL_MY_ADDRESS_SET_DEFAULT = "/api/myAddress/setDefault";
    /*收获地址添加保存URL*/
    public final static String URL_MY_ADDRESS_ADD = "/api/myAddress/save";
    /*收获地址删除URL*/
    public final static String URL_MY_ADDRESS_DELETE = "/api/myAddress/delete";
    /*奖品中心列表URL*/
    public final static String URL_MY_PRIZE_LIST = "/api/myPrize/list";
    /*奖品中心操作URL*/
    public final static String URL_MY_PRIZE_DETAIL = "/api/myPrize/detail";
    /*领取奖品URL*/
    public final static String URL_MY_PRIZE_RECEIVE = "/api/myPrize/get";
    
    //=======  积分商城 ===========
    
    /*积分兑换 产品列表*/
    public final static String URL_INTEGRAL_PRODUCT_LIST = "/api/integralProduct/list";
    /*积分兑换 产品详情*/
    public final static String URL_INTEGRAL_PRODUCT_DETAIL = "/api/integralProduct/detail";
    /*积分兑换产品 兑 换*/
    public final static String URL_INTEGRAL_PRODUCT_EXCHANGE = "/api/integralProduct/exchange";
    /*积分兑换里程表*/
    public final static String URL_INTEGRAL_PRODUCT_EXCHANGE_DETAIL = "/api/integralProduct/exchangeDetail";
    /*我的里程表*/
    public final static String URL_MY_POINT = "/api/myPoint";
    /**
     * Listing endpoint under the same /api/myPoint root as URL_MY_POINT.
     */
    public final static String URL_MY_POINT_LIST = "/api/myPoint/list";//tongji  表
    /*领取随机积分*/
    public final static String URL_LOGIN_ADD_POINT = "/api/login/addPoint";
    
    //单品推送（微信过来）
    public final static String URL_PRODUCT_PRESENT_DETAIL = "/api/productPresent/detail";
    
    //==========  晒单  =================
    /*晒单列表*/
    public final static String URL_SHARE_ORDER_COMMENT_LIST = "/api/shareOrderComment/list";
    /*晒单评论*/
    public final static String URL_SHARE_ORDER_COMMENT_ADD = "/api/shareOrderComment/add";
    /*晒单评论回复*/
    public final static String URL_SHARE_ORDER_COMMENT_REPLY = "/api/shareOrderComment/reply/add";
    /*修改评论*/
    public final static String URL_COMMENT_MODIFY = "/api/comment/modify";
    /*删除消息*/
    public final static String URL_MSG_DEL = "/api/message/delete";

//===============   新接口  ==============================
    
   /*查询检索词(内容、产品)*/
   public static final String URL_SEARCH_LIST = "/api/v2/indexlist";
   /*检索产品*/
   public static final String URL_PRODUCT_SEARCH_LIST = "/api/v2/newproduct/searchjsonlist"; 
   /*检索资讯(视频，文章)*/
   public static final String URL_CONTENT_SEARCH_LIST = "/api/v2/content/searchjsonlist";    
   //热词添加接口
   public static final String URL_ADD_HOT_LIST = "/api/v2/tag/hitadd";
   //我的收藏列表（产品、内容）
   public static final String URL_FAVORITE_CONTENT_LIST = "/api/v2/favorite/contentlist";
   /**
    * The v2 product favourites list, beside URL_FAVORITE_CONTENT_LIST for content and the
    * unversioned URL_MY_FAVOURITE_LIST.
    */
   public static final String URL_FAVORITE_PRODUCT_LIST = "/api/v2/favorite/newproductlist";
   //======专题  
   //专题分类列表 (默认)
   public static final String URL_SUBJECT_CATEGORY_LIST ="/api/v2/topicsublist";
   //专题分类商品列表
   public static final String URL_SUBJECT_CATEGORY_PRODUCT_LIST ="/api/v2/newproduct/topiclist";
   //文章详情
   public static final String URL_TEXT_DETAIL_LIST = "/api/v2/content/contentdetail";

   //视频详情
   public static final String URL_VIDEO_DETAIL_LIST = "/api/v2/content/videodetail";
   
   //资讯列表
   public static final String URL_MAIN_CONTENT_LIST = "/api/v2/content/searchjsonlist";
   /**
    * Same path as URL_RECOMMENDED_AND_COLUMN_LIST below, so both names reach one endpoint.
    */
   public static final String URL_MAIN_CONTENT_HEADER_LIST = "/api/v2/content/recommendandsection";
   /**
    * Same path as URL_MAIN_CONTENT_HEADER_LIST.
    */
   public static final String URL_RECOMMENDED_AND_COLUMN_LIST = "/api/v2/content/recommendandsection";
   //资讯二级列表（栏目，游戏内）
   public static final String URL_SUBJECT_CATEGORY_CONTENT_LIST = "/api/v2/content/topiclist";
   /**
    * Lists content filtered by section id, unlike the topic-based content list above it.
    */
   public static final String URL_MAIN_CONTENT_COLUMN_LIST = "/api/v2/content/listbysectionid";
   //新品首页：新品/活动
   public static final String URL_SUBJECT_LIST ="/api/v2/newproduct/recommendlist";


}
