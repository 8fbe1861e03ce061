/*
 * An unchecked exception that carries a reason string, which callers read back through getReason.
 */
package com.lemon.handzb.exception;

public class ServiceException extends RuntimeException {

  private String reason;

  public ServiceException(String reason) {
    this.reason = reason;
  }

  public String getReason() {
    return reason;
  }
}
