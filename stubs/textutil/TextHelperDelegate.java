// Compile stand-in for a library internal; no job runs it. It stands for Material's TextDrawableHelper.TextDrawableDelegate; the badge does not implement its methods.
package textutil;

public interface TextHelperDelegate {
}
