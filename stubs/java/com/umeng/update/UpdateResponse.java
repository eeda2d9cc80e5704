package com.umeng.update;

/**
 * Stand-in for the Umeng update check's answer; no update server exists here, so none is made.
 */
public class UpdateResponse {
}
