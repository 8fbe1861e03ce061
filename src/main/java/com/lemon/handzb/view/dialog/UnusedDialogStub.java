/*
 * Declares an empty package-private class with no members.
 */
package com.lemon.handzb.view.dialog;

class UnusedDialogStub {}
