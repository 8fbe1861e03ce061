package com.lemon.handzb.exception;

/**
 * No download is needed: the offered version is already installed (or there is no url).
 */
public class NoUpdateException extends AppException {
}
