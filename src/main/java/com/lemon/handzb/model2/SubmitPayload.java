/*
 * Holds the phone number and app list; the constructor swaps a null list for a new ArrayList, and
 * with no setters the list field is never null.
 */
package com.lemon.handzb.model2;

import java.util.ArrayList;
import java.util.List;

public class SubmitPayload {

  private String phonenumber;

  private List<AppInfo> images;

  public SubmitPayload(String phonenumberIn, List<AppInfo> imagesIn) {
    phonenumber = phonenumberIn;
    if (imagesIn == null) {
      images = new ArrayList<>();
    } else {
      images = imagesIn;
    }
  }
}
