package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's share error; never raised here.
 */
public class UiError {
}
