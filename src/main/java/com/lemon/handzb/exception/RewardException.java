package com.lemon.handzb.exception;

/**
 * Unchecked. A reward could not be given; the reason is kept as a number.
 */
public class RewardException extends RuntimeException {

  private Long reason;

  public RewardException(Long reason) {
    this.reason = reason;
  }

  public Long getReason() {
    return reason;
  }
}
