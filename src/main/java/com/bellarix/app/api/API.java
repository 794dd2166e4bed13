/*
 * Builds and sends the app's backend HTTP requests through static methods. Each request method
 * fills a loopj RequestParams with its inputs, passes it through buildParams, and posts it to a
 * fixed path through ApiHttpClient, which hands the reply to the caller's
 * ApiAsyncHttpResponseHandler. The base URL is set once, in a static initializer, when the class
 * loads. buildParams changes the shared HTTP client by replacing its basic-auth credentials with
 * new ones derived from the clock on every call, and it appends the stored session token when an
 * endpoint needs one; some endpoints decide this from the current login state. Helpers also find
 * the device's IPv4 address and cancel pending requests.
 */
package com.bellarix.app.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.bean.AddressListResultItem;
import com.bellarix.app.util.StringUtils;
import com.bellarix.app.util.encryption.MD5;

import cz.msebera.android.httpclient.conn.util.InetAddressUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;

import net.bravevel.app.api.ApiHttpClient;
import net.bravevel.app.util.TLog;

/**
 * 接口实现类
 * 
 */
public class API {

    protected static final String TAG = API.class.getSimpleName();
    static {
        // MessageFormat fills {0} with the host, {1} with an empty string and {2} with "/newxpyx",
        // so the result is the host, then ":", then "/newxpyx%s". The "%s" is not a MessageFormat
        // pattern, so it passes through unchanged. This runs once, on first use of the class,
        // before any request method can post.
        ApiHttpClient.setApiUrl(MessageFormat.format("{0}:{1}{2}%s", "https://api.game-shop.example", "", "/newxpyx"));
    }

    /**
     * 取消请求
     * 
     * @param context
     */
    public static void cancelRequests(Context context) {
        ApiHttpClient.cancel(context);
    }

    /**
     * 取消全部请求
     */
    public static void cancelAllRequests() {
    	ApiHttpClient.cancelAll();
    }

//    ~ ===================================== 登录 =====================================
    
    /**
     * 发送短信验证
     *
     * @param mobile
     * @param handler
     */
    public static void getValidateCode(String mobile, ApiAsyncHttpResponseHandler handler) {

        // Both hashes wrap the mobile number in the fixed "xp" and "yx" affixes. The second hash
        // includes the first, so key must be computed before token. For mobile "123", token =
        // md5("xp" + "123" + md5("xp123yx") + "yx").
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        String key = MD5.md5("xp"+mobile+"yx");
        params.put("key",key);
        params.put("token",MD5.md5("xp"+mobile+key+"yx"));
        // requiredAuthentication is false, so the stored session token is not appended and the
        // only "token" field is the hash computed above.
        ApiHttpClient.post("/api/sendSms", buildParams(params,false), handler);
    }
    /**
     * 用户登录
     *
     * @param username
     * @param token
     * @param handler
     */
    public static void login(String username, String token, ApiAsyncHttpResponseHandler handler) {
        // The password field carries the token argument as given. appType is a fixed value shared
        // with thirdLogin.
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", token);
        // getLocalIPAddress returns null when the device has no non-loopback IPv4 address or when
        // listing interfaces fails.
        params.put("userIp", getLocalIPAddress());
        params.put("appType", 2);

        ApiHttpClient.post("/api/login/normal", buildParams(params,false), handler);
    }

    /**
     * 第三方登录接口
     *
     * @param thirdUid
     * @param loginType
     * @param avatarUrl
     * @param nickName
     * @param gender
     * @param birthday
     * @param handler
     */
    public static void thirdLogin(String thirdUid, int loginType, String avatarUrl, String nickName, int gender, String birthday, ApiAsyncHttpResponseHandler handler) {

        // All profile fields from the third-party account are forwarded unchanged, and the same IP
        // lookup and appType value as login are added.
        RequestParams params = new RequestParams();
        params.put("thirdUid", thirdUid);
        params.put("loginType", loginType);
        params.put("avatarUrl", avatarUrl);
        params.put("nickName", nickName);
        params.put("gender", gender);
        params.put("birthday", birthday);
        params.put("userIp", getLocalIPAddress());
        params.put("appType", 2);

        ApiHttpClient.post("/api/login/thirdPart", buildParams(params,false), handler);
    }

    /**
     * 用户登录增加积分
     * @param handler
     */
    public static void loginAddPoint(ApiAsyncHttpResponseHandler handler){

        // No fields are put here, so after buildParams the stored token is the only value the
        // request carries.
        RequestParams params = new RequestParams();

        ApiHttpClient.post("/api/login/addPoint",buildParams(params,true),handler);
    }

//    ~ ===================================== 用户中心（个人信息） =====================================

    /**
     * 获取用户个人信息
     * @param uid 用户id
     * @param handler handler
     */
    public static void getUserInfo(String uid, ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        // uid is sent only when StringUtils.isNotBlank accepts it. Otherwise the request carries
        // just the token.
        if (StringUtils.isNotBlank(uid)) {
            params.put("uid", uid);
        }

        ApiHttpClient.post("/api/account/get", buildParams(params,true), handler);
    }

    /**
     * 修改用户信息
     *
     * @param nickName 昵称
     * @param mobile 手机号
     * @param gender 性别
     * @param birthday 生日
     * @param avatarFileKey 头像
     * @param handler handler
     */
    public static void changeUserInfo(String nickName, String mobile, Integer gender, String birthday, String avatarFileKey, ApiAsyncHttpResponseHandler handler) {
        // All five fields are put without presence checks, unlike uid in getUserInfo. Two server
        // keys differ from the parameter names: nickName is sent as "nickname" and avatarFileKey
        // as "headImage".
        RequestParams params = new RequestParams();
        params.put("nickname", nickName);
        params.put("mobile", mobile);
        params.put("gender", gender);
        params.put("birthday", birthday);
        params.put("headImage", avatarFileKey);

        ApiHttpClient.post("/api/account/update", buildParams(params,true), handler);
    }

    /**
     * 微信转发接口
     * @param productId 转发产品id
     * @param handler handler
     */
    public static void forwardProduct(int productId, ApiAsyncHttpResponseHandler handler) {

        // Only the product id is sent, along with the token that buildParams adds.
        RequestParams params = new RequestParams();
        params.put("productId", productId);

        ApiHttpClient.post("/api/weixin/forwardProduct", buildParams(params,true), handler);
    }

    /**
     * 首页获取我的可玩游戏次数
     * @param productId 首页商品id
     * @param handler handler
     */
    public static void myGameChances(int productId,ApiAsyncHttpResponseHandler handler){

        // Sends only productId plus the token. The same product id is the key for gamePreProcess
        // and gameSubmit under the same newProduct path.
        RequestParams params = new RequestParams();
        params.put("productId", productId);

        ApiHttpClient.post("/api/game/newProduct/chances", buildParams(params,true), handler);
    }

    /**
     * 获取游戏id
     *
     * @param productId 首页商品id
     * @param handler handler
     */
    public static void gamePreProcess(int productId, ApiAsyncHttpResponseHandler handler){

        RequestParams params = new RequestParams();
        params.put("productId", productId);

        ApiHttpClient.post("/api/game/newProduct/request", buildParams(params,true), handler);
    }

    /**
     *  提交游戏分数
     *
     * @param productId 首页商品id
     * @param gameId 页面回调的游戏id
     * @param gameResult 页面回调的游戏结果
     * @param handler handler
     */
    public static void gameSubmit(int productId, int gameId, int gameResult, ApiAsyncHttpResponseHandler handler) {
        // All three ints are sent unchanged. gameId and gameResult are not range-checked here.
        RequestParams params = new RequestParams();
        params.put("productId", productId);
        params.put("gameId", gameId);
        params.put("gameResult", gameResult);

        ApiHttpClient.post("/api/game/newProduct/submit", buildParams(params,true), handler);
    }

    /**
     * 首页获取商品信息 列表接口
     * @param subjectId subjectId
     * @param page page
     * @param pageSize pageSize
     * @param handler handler
     */
    public static void getNewProductList(Integer subjectId, int page, int pageSize, ApiAsyncHttpResponseHandler handler) {

        // subjectId is optional and goes out under the key "topicId". A null subjectId leaves the
        // key out entirely.
        RequestParams params = new RequestParams();
        if (subjectId != null) {
            params.put("topicId", subjectId);
        }
        params.put("page", page);
        params.put("pageSize", pageSize);
        // isLogin() is read when the request is built. A logged-out user still gets the request,
        // just without the token.
        ApiHttpClient.post("/api/v2/newproduct/indexlist", buildParams(params, CommAppContext.getInstance().isLogin()), handler);
    }

    /**
     * 首页获取商品信息 详情接口
     * @param id productId
     * @param handler handler
     */
    public static void getNewProductDetail(int id, ApiAsyncHttpResponseHandler handler) {

        // The product id is sent under the plain key "id". The token is attached only when logged
        // in.
        RequestParams params = new RequestParams();
        params.put("id", id);
        ApiHttpClient.post("/api/v2/normalProduct/detail", buildParams(params, CommAppContext.getInstance().isLogin()), handler);
    }


    /**
     * 移动版游戏等待页商品详情
     * @param productId
     * @param handler
     */
    public static void getProductPresentDetail(int productId, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // productId is sent under the key "id", like getNewProductDetail, but to a different path.
        params.put("id", productId);
        ApiHttpClient.post("/api/productPresent/detail", buildParams(params, CommAppContext.getInstance().isLogin()), handler);
    }

    /**
     * 首页获取商品信息 轮播栏商品列表接口
     * @param page page
     * @param pageSize pageSize
     * @param handler handler
     */
    public static void getSubjectList(int page, int pageSize, ApiAsyncHttpResponseHandler handler) {

        // Pagination values pass through without checks, and the token is attached only when
        // logged in.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiHttpClient.post("/api/v2/newproduct/recommendlist", buildParams(params, CommAppContext.getInstance().isLogin()), handler);
    }

    /**
     * 获取积分商品列表
     *
     * @param page 页号
     * @param pageSize 每页项目数
     * @param handler ApiAsyncHttpResponseHandler
     */
    public static void getIntegralShopList(int page, int pageSize, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);

        // Anyone can list integral products; the token is added only while logged in.
        ApiHttpClient.post("/api/integralProduct/list", buildParams(params, CommAppContext.getInstance().isLogin()), handler);
    }

    /**
     * 获取积分商品列表详情
     *
     * @param id 商品id
     * @param handler ApiAsyncHttpResponseHandler
     */
    public static void getIntegralShopDetail(int id, ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        params.put("id", id);

        // Same optional-token rule as the list call, keyed by "id".
        ApiHttpClient.post("/api/integralProduct/detail", buildParams(params, CommAppContext.getInstance().isLogin()), handler);
    }

    /**
     * 积分商品兑换
     *
     * @param productId 商品id
     * @param receiveType 领取方式（1:邮寄）
     * @param address 领取地址
     * @param handler ApiAsyncHttpResponseHandler
     */
    public static void getIntegralShopExchange(int productId, int receiveType, AddressListResultItem address, ApiAsyncHttpResponseHandler handler) {

        // productId and receiveType are always sent. The address fields depend on receiveType.
        RequestParams params = new RequestParams();
        params.put("productId", productId);
        params.put("receiveType", receiveType);

        // Only receiveType 1 reads address, so address must be non-null in that case and may be
        // null for any other type. Province, city and district go out as names from the item under
        // receive* keys.
        if (receiveType == 1) {
            params.put("receiver", address.getReceiver());
            params.put("receiveProvince", address.getProvince());
            params.put("receiveCity", address.getCity());
            params.put("receiveDistrict", address.getDistrict());
            params.put("receiveAddress", address.getAddress());
            params.put("zip", address.getZip());
            params.put("tel", address.getTel());
            params.put("mobile", address.getMobile());
            // 是否要更新地址本
            params.put("isNewAddress", false);
        }
        // Exchanging always requires the token, whatever the login state.
        ApiHttpClient.post("/api/integralProduct/exchange", buildParams(params, true), handler);
    }

    /**
     * 获取积分商品兑换详情
     *
     * @param orderId 订单id
     * @param handler ApiAsyncHttpResponseHandler
     */
    public static void getIntegralShopExchangeDetail(int orderId, ApiAsyncHttpResponseHandler handler) {
        // Looks up one exchange by orderId and always attaches the token.
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);

        ApiHttpClient.post("/api/integralProduct/exchangeDetail", buildParams(params, true), handler);
    }


//    ~ ===================================== 个人中心 =====================================

    /**
     *  获取我的可用积分数
     * @param handler
     */
    public static void getMyIntegral(ApiAsyncHttpResponseHandler handler){

        // No fields besides the token, so the result depends only on the stored session.
        RequestParams params = new RequestParams();

        ApiHttpClient.post("/api/myPoint",buildParams(params, true), handler);
    }

    /**
     * 获取我的积分列表
     * @param handler
     */
    public static void getMyIntegralList(int page, int pageSize,ApiAsyncHttpResponseHandler handler){

        // page and pageSize pass straight through; this method does not validate zero or negative
        // values.
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("pageSize",pageSize);

        ApiHttpClient.post("/api/myPoint/list",buildParams(params, true), handler);
    }

    /**
     * 获取我的中奖列表
     * @param handler
     */
    public static void getMyPrizeList(int page, int pageSize,ApiAsyncHttpResponseHandler handler){

        // Same paging shape as the points list, with the token always attached.
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("pageSize",pageSize);

        ApiHttpClient.post("/api/myPrize/list",buildParams(params, true), handler);
    }

    /**
     * 获取收藏列表
     *
     * @param handler
     */
    public static void getMyFavouriteList(int page, int pageSize,ApiAsyncHttpResponseHandler handler){

        // Paged favourites with the token always attached.
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("pageSize",pageSize);

        ApiHttpClient.post("/api/favorite/list",buildParams(params, true),handler);
    }

    /**
     * 取消收藏
     * @param productIds
     * @param contentIds
     * @param handler
     */
    public static void cancelFavourite(List<Integer> productIds, List<Integer> contentIds, ApiAsyncHttpResponseHandler handler) {
        // params is created before the empty check, but it is discarded if the method returns
        // early.
        RequestParams params = new RequestParams();
        // When both lists are null or empty, nothing is posted and the handler is never called, so
        // callers must not wait on it in that case.
        if ((productIds == null || productIds.isEmpty()) && (contentIds == null || contentIds.isEmpty())) {
            return;
        }

        if (productIds != null && !productIds.isEmpty()) {
            // Each list becomes one comma-separated string, for example [3, 7] becomes "3,7".
            // Order follows the list's iteration order.
            String str = TextUtils.join(",", productIds);
            params.put("productIds", str);
        }
        if (contentIds != null && !contentIds.isEmpty()) {
            String str = TextUtils.join(",", contentIds);
            params.put("contentIds", str);
        }
        // Either key, or both, may be present, depending on which lists were non-empty.
        ApiHttpClient.post("/api/v2/favorite/cancel", buildParams(params, true), handler);
    }

    /**
     * 收藏接口
     * @param productId 只有商品和内容，传-1时不作处理
     * @param contentId 只有商品和内容，传-1时不作处理
     * @param handler handler
     */
    public static void addFavourite(int productId, int contentId, ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        // productId takes precedence: (5, 9) sends only productId=5, and (-1, 9) sends
        // contentId=9.
        if (productId != -1) {
            params.put("productId", productId);
        } else if (contentId != -1) {
            params.put("contentId", contentId);
        }
        // If both ids are -1, the request is still posted, with only the token.
        ApiHttpClient.post("/api/v2/favorite/add", buildParams(params, true), handler);
    }

    /**
     * 地址列表
     */
    public static void myAddressList(ApiAsyncHttpResponseHandler handler){

        RequestParams params = new RequestParams();
        // Lists addresses using only the token, since no other fields are put.
        ApiHttpClient.post("/api/myAddress/list", buildParams(params, true), handler);
    }

    /**
     * 地址修改/保存
     * @param item item
     * @param handler handler
     */
    public static void myAddressSave(AddressListResultItem item, ApiAsyncHttpResponseHandler handler){

        RequestParams params = new RequestParams();
        // addressId 0 is left out, so the request has no addressId field. Any non-zero id is sent
        // as is.
        if (item.getAddressId() != 0) {
            params.put("addressId", item.getAddressId());
        }
        // This endpoint receives region ids, whereas the exchange and prize-claim requests send
        // province, city and district names under receive* keys.
        params.put("provinceId", item.getProvinceId());
        params.put("cityId", item.getCityId());
        params.put("districtId", item.getDistrictId());
        params.put("receiver", item.getReceiver());
        params.put("address", item.getAddress());
        params.put("zip", item.getZip());
        params.put("tel", item.getTel());
        params.put("mobile", item.getMobile());

        ApiHttpClient.post("/api/myAddress/save", buildParams(params, true), handler);
    }

    /**
     * 设置默认地址
     * @param addressId
     * @param handler
     */
    public static void myAddressSetDefault(int addressId, ApiAsyncHttpResponseHandler handler){

        RequestParams params = new RequestParams();
        // Takes a single addressId, as does myAddressDelete; the token is always attached.
        params.put("addressId", addressId);

        ApiHttpClient.post("/api/myAddress/setDefault", buildParams(params, true), handler);
    }

    /**
     * 删除地址
     * @param addressId
     * @param handler
     */
    public static void myAddressDelete(int addressId, ApiAsyncHttpResponseHandler handler){

        RequestParams params = new RequestParams();
        params.put("addressId", addressId);

        ApiHttpClient.post("/api/myAddress/delete", buildParams(params, true), handler);
    }

    /**
     * 获取消息列表
     *
     * @param handler
     */
    public static void myMessageList(int page, int pageSize, ApiAsyncHttpResponseHandler handler, Set<Integer> msgType) {

        // The handler comes before msgType in this signature, unlike most methods here.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        // The Set is put as a whole object, without a null check.
        params.put("msgType", msgType);

        ApiHttpClient.post("/api/message/list", buildParams(params, true), handler);

    }

    /**
     * 阅读消息
     *
     * @param messageId
     */
    public static void readMessage(int messageId, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The id goes out under the key "massageId", the same key delMsg uses.
        params.put("massageId", messageId);

        ApiHttpClient.post("/api/message/read", buildParams(params, true), handler);
    }

    /**
     *评论点赞
     *
     */
    public static void commentZan(int commentId, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Sends only the comment id and token.
        params.put("commentId", commentId);
        ApiHttpClient.post("/api/zan/add", buildParams(params, true), handler);
    }

    /**
     *获取晒单评论
     *
     */
    public static void shareOrderCommentList(int page, int pageSize, int productID, ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        params.put("productId", productID);
        params.put("page", page);
        params.put("pageSize", pageSize);

        // Reading comments works logged out; the token is attached only when isLogin() is true.
        ApiHttpClient.post("/api/shareOrderComment/list", buildParams(params, CommAppContext.getInstance().isLogin()), handler);
    }

    /**
     * 新增晒单评论
     * @param productID productID
     * @param handler handler
     */
    public static void addShareOrderComment(int productID, String content, ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        // Product id and text are sent unchanged; content is not checked for null or length here.
        params.put("productId", productID);
        params.put("content", content);
        ApiHttpClient.post("/api/shareOrderComment/add", buildParams(params, true), handler);
    }

    /**
     * 添加评论的回复
     * @param shareOrderCommentId shareOrderCommentId
     * @param content content
     * @param handler handler
     */
    public static void addShareOrderCommentReply(int shareOrderCommentId, String content, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The reply is tied to its parent through shareOrderCommentId.
        params.put("shareOrderCommentId", shareOrderCommentId);
        params.put("content", content);
        ApiHttpClient.post("/api/shareOrderComment/reply/add", buildParams(params, true), handler);
    }

    /**
     * 修改评论
     * @param commentId
     * @param content
     * @param handler
     */
    public static void modifyComment(int commentId, String content, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Modify and delete share the "commentId" key and the /api/comment path.
        params.put("commentId", commentId);
        params.put("content", content);
        ApiHttpClient.post("/api/comment/modify", buildParams(params, true), handler);
    }

    /**
     * 删除评论
     * @param commentId
     * @param handler
     */
    public static void deleteComment(int commentId, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("commentId", commentId);
        ApiHttpClient.post("/api/comment/delete", buildParams(params, true), handler);
    }

    /**
     *我的奖品领取
     *
     */
    public static void myPrizeReceive(String priceCode, int receiveType, AddressListResultItem item, ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        // The code is sent under the key "priceCode".
        params.put("priceCode", priceCode);
        params.put("receiveType", receiveType);
        // As in getIntegralShopExchange, receiveType 1 needs a non-null item and sends region
        // names plus isNewAddress false. Other types send no address fields.
        if (receiveType == 1) {
            params.put("receiver", item.getReceiver());
            params.put("receiveProvince", item.getProvince());
            params.put("receiveCity", item.getCity());
            params.put("receiveDistrict", item.getDistrict());
            params.put("receiveAddress", item.getAddress());
            params.put("zip", item.getZip());
            params.put("tel", item.getTel());
            params.put("mobile", item.getMobile());
            params.put("isNewAddress", false);
        }

        ApiHttpClient.post("/api/myPrize/get", buildParams(params, true), handler);
    }

    /**
     *我的奖品详情
     *
     */
    public static void myPrizeDetail(int prizeId, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Fetches one prize by prizeId with the token attached.
        params.put("prizeId", prizeId);
        ApiHttpClient.post("/api/myPrize/detail", buildParams(params, true), handler);
    }

    /**
     * 上传图片
     * @param handler handler
     * @param files 图片文件
     */
    public static void upLoadImage(ApiAsyncHttpResponseHandler handler, File... files) {
        // A null array returns without posting or calling the handler. A call with no files passes
        // an empty array, not null, so that request is still posted.
        if (files == null) return;
        RequestParams Params = new RequestParams();
        try {
            // All files go under the one key "Files". RequestParams.put with files throws
            // FileNotFoundException when a file cannot be opened.
            Params.put("Files", files);
        } catch (FileNotFoundException e) {
            // On that failure the error is logged and the method returns, so no request is made
            // and the handler is never invoked.
            TLog.error(e.getMessage(), e);
            return;
        }
        ApiHttpClient.post("/api/upload", buildParams(Params, true), handler);
    }

    /**
     * 反馈接口
     * @param content content
     * @param handler handler
     */
    public static void feedback(String content, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("content", content);
        // The platform string is "Android " followed by the OS release string from
        // Build.VERSION.RELEASE.
        params.put("platform", "Android " + android.os.Build.VERSION.RELEASE);
        // The app's versionName comes from CommAppContext's package info, so it changes with each
        // build.
        params.put("version", CommAppContext.getInstance().getPackageInfo().versionName);

        ApiHttpClient.post("/api/feedback", buildParams(params, true), handler);
    }
    
    /**
     * 删除消息
     *
     * @param msgId
     */
    public static void delMsg(int msgId, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("massageId", msgId);
        ApiHttpClient.post("/api/message/delete", buildParams(params, true), handler);
    }
    
    //~ =================================== 其他接口 ============
    
    /**
     * 上传android log到服务端
     *
     * @param log  日志信息
     * @param time 问题时间
     */
    public static void uploadLog(String log, Date time, ApiAsyncHttpResponseHandler handler) {
        // Device details are gathered from Build and the package's versionCode so the log can be
        // matched to a device and build.
        RequestParams params = new RequestParams();
        params.put("platform", "Android");
        params.put("platformVersion", android.os.Build.VERSION.RELEASE);
        params.put("model", android.os.Build.MODEL);
        params.put("versionCode", CommAppContext.getInstance().getPackageInfo().versionCode);
        // A null time is replaced by the current moment, so the "time" field is always present.
        if (time == null) {
            time = new Date();
        }
        // The pattern gives 24-hour time in the default time zone. A new formatter is made on
        // every call, so no SimpleDateFormat instance is shared.
        params.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time));
        params.put("log", log);
        // No token is attached, so logs can be uploaded while logged out.
        ApiHttpClient.post("/api/appLog", buildParams(params,false), handler);
    }
    
    /**
     * 获取本地IP
     *
     * @return the local ip
     */
    public static String getLocalIPAddress() {
        try {
            // The outer loop walks the interfaces and the inner loop walks each interface's
            // addresses. The first address that is non-loopback and IPv4 ends the search, so
            // enumeration order decides which one is returned.
            for (Enumeration<NetworkInterface> mEnumeration = NetworkInterface.getNetworkInterfaces(); mEnumeration.hasMoreElements(); ) {
                NetworkInterface intf = mEnumeration.nextElement();
                for (Enumeration<InetAddress> enumIPAddr = intf.getInetAddresses(); enumIPAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIPAddr.nextElement();
                    // 如果不是回环地址
                    if (!inetAddress.isLoopbackAddress()) {
                        // 直接返回本地IP地址
                        String ip = inetAddress.getHostAddress().toString();
                        // IPv6 addresses fail this check and are skipped, so a device with only
                        // IPv6 addresses falls through to null.
                        if (InetAddressUtils.isIPv4Address(ip)) {
                            return ip;
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            // A SocketException is logged and then falls through to the null result.
            TLog.error(ex.toString());
        }
        // null means no qualifying address was found. Callers such as login and thirdLogin put
        // this value as given.
        return null;
    }
    
    /**
     * Java evaluates every argument before post runs, so each request method calls this before its
     * request is dispatched, and the credentials set here are in place when the request is sent.
     */
    private static RequestParams buildParams(RequestParams params, boolean requiredAuthentication) {
        // The user name is "xpyx" followed by the current epoch milliseconds, so it changes on
        // each call. For 1000 ms it would be "xpyx1000", and the password is md5(md5("xpyx1000") +
        // "xpyx1000").
        String userName = "xpyx" + new Date().getTime();
        String password = MD5.md5(MD5.md5(userName) + userName);
        // Existing credentials are cleared before the new pair is set, so values from an earlier
        // call are not kept.
        ApiHttpClient.getHttpClient().clearCredentialsProvider();
        // The HTTP client is shared, so each call replaces the basic-auth pair set by the previous
        // call.
        ApiHttpClient.getHttpClient().setBasicAuth(userName, password);
    
        if (requiredAuthentication) {
            // The token is appended with add, using whatever getApiAuthentication returns at this
            // moment.
            params.add("token", getApiAuthentication());
        }
    
        return params;
    }
    
    private static String getApiAuthentication() {
        // Reads the stored "token" entry and falls back to the given default when none is stored.
        return CommAppContext.get("token", "");
    }
    
    //~ =================== 编I接口 ========================
    /**
     * 获取首页内容栏目商品接口（Android）
     *
     * @param handler handler
     */
    public static void getMainContentList(Integer subjectId, int page, int pageSize, ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        // A null subjectId omits "topicId". The token is always attached here, unlike the optional
        // rule in getNewProductList.
        if (subjectId != null) {
            params.put("topicId", subjectId);
        }
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiHttpClient.post("/api/v2/content/searchjsonlist", buildParams(params, true), handler);
    }

    /**
     * 获取首页内容栏目头部专题接口
     *
     * @param handler handler
     */
    public static void getMainContentHeaderList(ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        // The header request carries no fields besides the token.
        ApiHttpClient.post("/api/v2/content/recommendandsection", buildParams(params, true), handler);
    }

    /**
     * 获取首页内容栏目二级页面的接口
     *
     * @param subjectId subjectId
     * @param page page
     * @param pageSize pageSize
     * @param handler handler
     */
    public static void getContentColumnDetailList(Integer subjectId, int page, int pageSize, ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        // The parameter is named subjectId but goes out under the key "sectionId".
        if (subjectId != null) {
            params.put("sectionId", subjectId);
        }
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiHttpClient.post("/api/v2/content/listbysectionid", buildParams(params, true), handler);
    }

    /**
     * 获取编I商品详情接口(文字)
     *
     * @param subjectId subjectId
     * @param handler handler
     */
    public static void getTextProductDetailList(int subjectId, ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        // -1 is the sentinel for "no id", which leaves contentId out. Other values, including 0,
        // are sent.
        if (subjectId != -1) {
            params.put("contentId", subjectId);
        }
        ApiHttpClient.post("/api/v2/content/contentdetail", buildParams(params, true), handler);
    }

    /**
     * 获取编I商品详情接口(视频)
     *
     * @param subjectId subjectId
     * @param handler handler
     */
    public static void getVideoProductDetailList(Integer subjectId, ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        // This variant takes an Integer and uses null as its sentinel instead of -1.
        if (subjectId != null) {
            params.put("contentId", subjectId);
        }
        ApiHttpClient.post("/api/v2/content/videodetail", buildParams(params, true), handler);
    }

    /**
     * 获取搜索关键字接口
     *
     * @param handler handler
     */
    public static void getSearch(ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        // Search keywords are fetched with only the token.
        ApiHttpClient.post("/api/v2/indexlist", buildParams(params, true), handler);
    }

    /**
     * 获取专题分类列表接口
     *
     * @param subjectId subjectId
     * @param handler handler
     */
    public static void getSubjectCategoryList(Integer subjectId, ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        // A null subjectId leaves out "topicId", which is the only optional field here.
        if (subjectId != null) {
            params.put("topicId", subjectId);
        }
        ApiHttpClient.post("/api/v2/topicsublist", buildParams(params, true), handler);
    }

    /**
     * 获取商品搜索列表接口
     *
     * @param subjectId  专题分类Id
     * @param tagId Tag编号
     * @param searchkey 用户输入的检索关键字
     * @param page      页号
     * @param pageSize  每页项目数
     * @param handler   ApiAsyncHttpResponseHandler
     */
    public static void getProductSearchList(int subjectId, int tagId, String searchkey, int page, int pageSize, ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        // Exactly one filter is sent, in priority order: subjectId, then tagId, then searchkey.
        // For example (0, 4, "x") sends only tagId=4, and (0, 0, null) sends no filter.
        if (subjectId != 0) {
            params.put("topicSubId", subjectId);
        } else if (tagId != 0) {
            params.put("tagId", tagId);
        } else if (searchkey != null) {
            params.put("searchkey", searchkey);
        }
        params.put("page", page);
        params.put("pageSize", pageSize);
        // Paging fields are always sent, whichever filter was chosen.
        ApiHttpClient.post("/api/v2/newproduct/searchjsonlist", buildParams(params, true), handler);
    }

    /**
     * 获取编I商品搜索列表接口
     *
     * @param subjectId 专题分类Id
     * @param tagId     Tag编号
     * @param searchkey 用户输入的检索关键字
     * @param page      页号
     * @param pageSize  每页项目数
     * @param handler   ApiAsyncHttpResponseHandler
     */
    public static void getContentSearchList(int subjectId, int tagId, String searchkey, int page, int pageSize, ApiAsyncHttpResponseHandler handler) {

        RequestParams params = new RequestParams();
        // Same precedence as getProductSearchList, but the request is posted to the content search
        // path.
        if (subjectId != 0) {
            params.put("topicSubId", subjectId);
        } else if (tagId != 0) {
            params.put("tagId", tagId);
        } else if (searchkey != null) {
            params.put("searchkey", searchkey);
        }
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiHttpClient.post("/api/v2/content/searchjsonlist", buildParams(params, true), handler);
    }

    /**
     * 获取商品收藏列表接口
     *
     * @param page     页号
     * @param pageSize 每页项目数
     * @param handler  ApiAsyncHttpResponseHandler
     */
    public static void getFavoriteProductList(int page, int pageSize, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Product favourites are paged, with the token always attached.
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiHttpClient.post("/api/v2/favorite/newproductlist", buildParams(params, true), handler);
    }

    /**
     * 获取编I商品收藏列表接口
     *
     * @param page     页号
     * @param pageSize 每页项目数
     * @param handler  ApiAsyncHttpResponseHandler
     */
    public static void getFavoriteContentList(int page, int pageSize, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Content favourites use the same paging keys at a separate path.
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiHttpClient.post("/api/v2/favorite/contentlist", buildParams(params, true), handler);
    }

    /**
     * 增加标签点击量
     *
     * @param subjectId 标签id，传-1时不传该参数
     * @param handler   ApiAsyncHttpResponseHandler
     */
    public static void addHotQuantity(int subjectId, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // -1 leaves out "tagId". The parameter named subjectId is what gets sent as the tag id.
        if (subjectId != -1) {
            params.put("tagId", subjectId);
        }
        ApiHttpClient.post("/api/v2/tag/hitadd", buildParams(params, true), handler);
    }

    /**
     * 商品搜索列表页二级接口 (Android) parameters
     *
     * @param subjectId subjectId
     * @param page      page
     * @param pageSize  pageSize
     * @param handler   handler
     */
    public static void getSubjectCategoryProductList(int subjectId, int page, int pageSize, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Here 0 is the sentinel that leaves out "topicId", unlike the null check in the content
        // variant below.
        if (subjectId != 0) {
            params.put("topicId", subjectId);
        }
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiHttpClient.post("/api/v2/newproduct/topiclist", buildParams(params, true), handler);
    }

    /**
     * 编I商品搜索列表页二级接口 (Android) parameters
     *
     * @param subjectId subjectId
     * @param page      page
     * @param pageSize  pageSize
     * @param handler   handler
     */
    public static void getSubjectCategoryContentList(Integer subjectId, int page, int pageSize, ApiAsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // This variant takes an Integer, so null rather than 0 omits "topicId"; a 0 would be sent.
        if (subjectId != null) {
            params.put("topicId", subjectId);
        }
        params.put("page", page);
        params.put("pageSize", pageSize);
        // The token is always attached, as in the product version of this list.
        ApiHttpClient.post("/api/v2/content/topiclist", buildParams(params, true), handler);
    }
}
