/*
 * Empty marker type for a blur step; it declares no methods.
 */
package synorio.util.stackblur;

public interface BlurProcess
{
}
