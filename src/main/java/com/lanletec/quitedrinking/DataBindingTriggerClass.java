package com.lanletec.quitedrinking;

/**
 * Has no members; nothing in the app refers to it.
 */
public class DataBindingTriggerClass {
}
