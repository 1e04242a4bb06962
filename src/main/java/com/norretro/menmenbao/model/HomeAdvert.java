/*
 * Advert bean with an image path and a target url; getCompleteImgUrl joins the path to
 * Url.WEB_BASE.
 */
package com.norretro.menmenbao.model;

import com.norretro.menmenbao.constant.Url;

import java.net.URI;

/**
 * 首页广告
 */
public class HomeAdvert {
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * img 是相对网站根目录的路径
     */
    public String getCompleteImgUrl() {
        // A path starting with a slash replaces the base's whole path, while one without replaces
        // only the part after the base's last slash.
        return URI.create(Url.WEB_BASE).resolve(img).toString();
    }
}
