// Stand-in for the image picker library, which no registry here serves: the image sources.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    CAMERA,
    GALLERY,
    BOTH
}
