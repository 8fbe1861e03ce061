/*
 * Wraps a list of AppInfo items in one public mutable field.
 */
package com.lemon.handzb.model;

import com.lemon.handzb.model2.AppInfo;

import java.util.List;

public class ItemList {

  public List<AppInfo> items;

  public ItemList(List<AppInfo> items) {
    this.items = items;
  }
}
