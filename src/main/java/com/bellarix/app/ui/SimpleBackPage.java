/*
 * Registry of pages opened by numeric id. Each constant ties an id to a title string resource, the
 * class that renders the page, and a login rule. getPageByValue maps an id received elsewhere back
 * to its constant. getIsNeedLogin resolves a null rule to the current login state. The setters
 * mutate the constants themselves.
 */
package com.bellarix.app.ui;

import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.fragment.ColumnDetailFragment;
import com.bellarix.app.fragment.CommentFragment;
import com.bellarix.app.fragment.CommonWebViewFragment;
import com.bellarix.app.fragment.GameResultFragment;
import com.bellarix.app.fragment.HelpFragment;
import com.bellarix.app.fragment.IntegralShopFragment;
import com.bellarix.app.fragment.MyAddressEditFragment;
import com.bellarix.app.fragment.MyAddressMgrFragment;
import com.bellarix.app.fragment.MyFavoriteFragment;
import com.bellarix.app.fragment.MyIntegralDetailFragment;
import com.bellarix.app.fragment.MyIntegralFragment;
import com.bellarix.app.fragment.MyMessageFragment;
import com.bellarix.app.fragment.MyRewardFragment;
import com.bellarix.app.fragment.NoticeDetailFragment;
import com.bellarix.app.fragment.ProductDetailFragment;
import com.bellarix.app.fragment.SelectAddressFragment;
import com.bellarix.app.fragment.SettingFragment;
import com.bellarix.app.fragment.SubjectCategoryFragment;
import com.bellarix.app.fragment.SubjectProductFragment;
import com.bellarix.app.fragment.SuccessMessageFragment;
import com.bellarix.app.fragment.UserInfoFragment;
import com.bellarix.app.fragment.XPYXFragment;

/**
 * Ids are not contiguous (6, 8, 9, 11, 14 and 15 are absent), so lookup goes by value, never
 * ordinal: getPageByValue(7) gives SETTING, getPageByValue(6) gives null.
 */
public enum SimpleBackPage {

    //公共
    /**
     * 个人中心
     */
    USER_INFO(1, R.string.sceneTitleUserInfo, UserInfoFragment.class, true),

    /**
     * 我的赏金
     */
    MY_REWARD(2, R.string.scene_title_my_reward, MyRewardFragment.class, true),

    /**
     * 我的积分
     */
    MY_INTEGRAL(3, R.string.scene_title_my_integral, MyIntegralFragment.class, true),

    /**
     * 我的收藏
     */
    MY_FAVORITE(4, R.string.scene_title_my_favorite, MyFavoriteFragment.class, true),

    /**
     * 我的消息
     */
    MY_MESSAGE(5, R.string.scene_title_my_message, MyMessageFragment.class, true),

    /**
     * 设置
     */
    SETTING(7, R.string.settingTitle, SettingFragment.class, true),

    /**
     * 帮助
     */
    HELP(10, R.string.settingHelp, HelpFragment.class, true),

    /**
     * 收货地址管理
     */
    ADDRESS(12, R.string.addressTitle, MyAddressMgrFragment.class, true),

    /**
     * 编辑收货地址
     */
    ADDRESS_EDIT(13, R.string.addressEditTitle, MyAddressEditFragment.class, true),

    /**
     * 评论
     */
    COMMENT(16, R.string.commentTitle, CommentFragment.class, true),

    /**
     * 我的积分详情
     */
    MY_INTEGRAL_DETAIL(17, R.string.myIntegralDetail, MyIntegralDetailFragment.class, true),

    /**
     * 选择收货地址
     */
    SELECT_ADDRESS(18, R.string.selectAddressTitle, SelectAddressFragment.class, true),

    /**
     * 成功消息
     */
    SUCCESS_MESSAGE(19, R.string.successMessageTitle, SuccessMessageFragment.class, true),

    /**
     * Explicit false: this page never asks for login, unlike the constants set to true or left
     * null.
     */
    XPYX(20, R.string.xpyxTitle, XPYXFragment.class, false),

    /**
     * 消息详情
     */
    NOTICE_DETAIL(21, R.string.myMessageNotice, NoticeDetailFragment.class, true),

    /**
     * 产品评测
     */
    PRODUCT_DETAIL(22, R.string.productDetailTitle, ProductDetailFragment.class, null),

    /**
     * 通用详情页面
     */
    COMMON_WEB_VIEW(23, R.string.integralRule, CommonWebViewFragment.class, null),

    /**
     * 比赛结果
     */
    GAME_RESULT(24, R.string.gameResult, GameResultFragment.class, true),

    /**
     * 话题
     */
    SUBJECT_PRODUCT(25, R.string.scene_title_subject, SubjectProductFragment.class, null),

    /**
     * 产品详情
     */
    NEW_PRODUCT_DETAIL(26, R.string.newProductDetailTitle, NewProductDetailActivity.class, null),

    /**
     * 积分商城
     */
    INTEGRAL_SHOP(27, R.string.scene_title_integral_shop, IntegralShopFragment.class, true),

    /**
     * 栏目详情
     */
    COLUMS_DETAIL(28, R.string.column_detail, ColumnDetailFragment.class, null),

    /**
     * 内容产品详情（视频）
     */
    CONTENT_PRODUCT_DETAIL_VIDEO(29, R.string.newProductDetailTitle, ContentProductDetailVideoActivity.class, null),

    /**
     * 内容产品详情（图文）
     */
    CONTENT_PRODUCT_DETAIL_TEXT(30, R.string.newProductDetailTitle, ContentProductDetailTextActivity.class, null),

    /**
     * 话题分类
     */
    SUBJECT_CATEGORY(31, R.string.subject_category, SubjectCategoryFragment.class, null);


    //*******************************枚举***********************************
    //主键
    private int value;

    //标题
    private int title;

    //处理类
    private Class<?> clz;

    //是否需要登录，为空时取当前登录状态
    private Boolean isNeedLogin;

    /**
     * isNeedLogin is a Boolean so it can hold null, which getIsNeedLogin treats as "use the
     * current login state".
     */
    private SimpleBackPage(int value, int title, Class<?> clz, Boolean isNeedLogin) {
        this.value = value;
        this.title = title;
        this.clz = clz;
        this.isNeedLogin = isNeedLogin;
    }


    /**
     * Titles are resource ids, not text, and one id can serve several pages; NEW_PRODUCT_DETAIL
     * and both CONTENT_PRODUCT_DETAIL constants share one.
     */
    public int getTitle() {
        return title;
    }

    /**
     * Enum constants are single process-wide instances, so this and the other setters change the
     * value every caller sees from then on.
     */
    public void setTitle(int title) {
        this.title = title;
    }

    /**
     * Most constants hold fragment classes, but three hold classes named ...Activity from this
     * package, so code that opens the page must handle both kinds.
     */
    public Class<?> getClz() {
        return clz;
    }

    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public int getValue() {
        return value;
    }

    /**
     * Changing a value changes what getPageByValue finds; if two constants end up with the same
     * value, the one declared first wins.
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Never returns null: a null rule returns isLogin(), so such a page reports true while logged
     * in and false while logged out.
     */
    public Boolean getIsNeedLogin() {
        if (isNeedLogin == null) {
            return CommAppContext.getInstance().isLogin();
        }
        return isNeedLogin;

    }

    public void setIsNeedLogin(Boolean isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }

    /**
     * Linear scan over values() in declaration order; an unknown id returns null, so callers must
     * check before using the result.
     */
    public static SimpleBackPage getPageByValue(int val) {
        for (SimpleBackPage p : values()) {
            if (p.getValue() == val)
                return p;
        }
        return null;
    }
}
