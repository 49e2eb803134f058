package com.zoho.backstage.model.onAir;

/** What the stage shows: a question id, a poll id, or neither. */
public class StageDisplayData {
    public String question;
    public String poll;
}
