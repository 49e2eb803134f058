package com.zoho.backstage.room.entities.announcement;

/** A Gson model; the first commit reads none of its members. */
public class AnnouncementCommentEntity {
}
