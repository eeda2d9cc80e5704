package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's share error, under the short name the app uses; never raised here.
 */
public class c {
}
