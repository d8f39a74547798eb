// Stand-in for the unserved takephoto library's org.devio.takephoto.model.TImage: not the library's
// code, only the members this app calls. One picked or taken image, as a local file path.
package org.devio.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {

    public enum FromType {
        CAMERA, OTHER
    }

    private String originalPath;
    private String compressPath;

    private TImage(String path) {
        this.originalPath = path;
        this.compressPath = path;
    }

    public static TImage of(String path, FromType fromType) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    /** No compression is done here: the same file as the original unless set otherwise. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
