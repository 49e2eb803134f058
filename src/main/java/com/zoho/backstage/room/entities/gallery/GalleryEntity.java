package com.zoho.backstage.room.entities.gallery;

/** A Gson model; the first commit reads none of its members. */
public class GalleryEntity {
}
