/*
 * Empty class whose instances carry no data beyond their type.
 */
package com.lemon.handzb.model;

public class Reset {
}
