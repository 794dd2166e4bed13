/*
 * The same split is used for activities, without a root view argument.
 */
package net.bravevel.app.interf;

public interface BaseViewInterface {

    void initView();

    void initData();
}
