// Stand-in for the image picker library, which no registry here serves, under the names the app calls it by: the image sources.
package v3;

public enum a_2 {
    CAMERA,
    GALLERY,
    BOTH
}
