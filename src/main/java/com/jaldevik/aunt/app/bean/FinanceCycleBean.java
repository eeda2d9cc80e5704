/*
 * Marks a settlement period; it declares no fields beyond a fixed serialVersionUID.
 */
package com.jaldevik.aunt.app.bean;

import java.io.Serializable;

/**
 * 统计信息中的一个结算周期。
 */
public class FinanceCycleBean implements Serializable {

    private static final long serialVersionUID = 1L;

}
