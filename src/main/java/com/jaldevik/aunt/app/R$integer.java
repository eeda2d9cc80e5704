package com.jaldevik.aunt.app;

public final class R$integer
{
  /**
   * Resource id 0x7F080000, entry 0, not the button count itself.
   */
  public static final int abc_max_action_buttons = 2131230720;
}
