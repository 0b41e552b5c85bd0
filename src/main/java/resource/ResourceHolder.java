/*
 * Hands out the held object through one untyped get method.
 */
package resource;

public interface ResourceHolder {
    Object get();
}
