/*
 * View callback that receives an upload result as a syncNum string.
 */
package com.ixdenex.more.safety.view;

public interface ISafetyCardUploadView {
    void onLoadUploadResult(String syncNum);
}
