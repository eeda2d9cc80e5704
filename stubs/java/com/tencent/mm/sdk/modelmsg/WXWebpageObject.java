package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's web page content: its link.
 */
public class WXWebpageObject {

    public String webpageUrl;
}
