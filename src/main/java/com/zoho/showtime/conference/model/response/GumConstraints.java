package com.zoho.showtime.conference.model.response;

/** The camera capture size and frame rate (getUserMedia constraints), as text. */
public class GumConstraints {
    public static class FrameRate {
        public String value;
    }

    public String width;
    public String height;
    public FrameRate frameRate;
}
