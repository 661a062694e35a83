/*
 * An activity that adds nothing to its parent WXPayRspHandlerActivity and inherits all of its
 * behavior.
 */
package com.mellenia.mirbox.wxapi;

import com.mellenia.mirbox.mir.paysdk.WXPayRspHandlerActivity;

public class WXPayEntryActivity extends WXPayRspHandlerActivity {
}
