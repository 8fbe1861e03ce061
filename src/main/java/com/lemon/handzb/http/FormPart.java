/*
 * A name and value pair; for file parts, the value is a path.
 */
package com.lemon.handzb.http;

public class FormPart {
    String name;
    String value;

    public FormPart() {
    }

    public FormPart(String name, String value) {
        this.name = name;
        this.value = value;
    }

}
