// Stand-in for Tencent X5's JsResult: the handle of a page's JavaScript dialog (only passed along here).
package com.tencent.smtt.export.external.interfaces;

public class JsResult {
}
