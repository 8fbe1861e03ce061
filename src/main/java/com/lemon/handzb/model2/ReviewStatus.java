/*
 * Response whose status 1 means approved; every other value reads false, and status has no getter.
 */
package com.lemon.handzb.model2;

public class ReviewStatus extends BaseResponse {

  private int status;

  public boolean isApproved() {
    return status == 1;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
