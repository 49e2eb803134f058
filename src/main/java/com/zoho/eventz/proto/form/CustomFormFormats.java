package com.zoho.eventz.proto.form;

/** The feedback/ticket form formats (a Gson model here); the first commit reads none of its members. */
public class CustomFormFormats {
}
