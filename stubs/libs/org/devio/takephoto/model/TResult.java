// Stand-in for the unserved takephoto library's org.devio.takephoto.model.TResult: not the library's
// code, only the members this app calls. The images one take (camera or album) produced.
package org.devio.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    /** The first image. */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
