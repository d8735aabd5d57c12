/*
 * Helpers for OpenGL ES 2.0 and bitmaps: one turns a pending GL error into an exception named
 * after the failed step, one compiles shader source and throws on compile failure, and one crops a
 * bitmap to the smallest box holding every non-transparent pixel. The GL helpers need a current GL
 * context on the calling thread.
 */
package app.gl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;

public class GlUtils {


    /**
     * glGetError returns and clears one recorded error flag, so call this right after the step
     * named by op; an error left by an earlier step also surfaces here.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String msg = op + ": glError " + error;
            throw new RuntimeException(msg);
        }
    }

    /**
     * Compiles a shader.
     *
     * @param shaderType       Shader type, e.g. GLES20.GL_VERTEX_SHADER
     * @param shaderSrc        Shader source code
     * @return Handle to the shader, or 0 if it could not be created.
     */
    public static int compileShader(int shaderType, String shaderSrc) {
        int shader;

        // glCreateShader returns 0 on failure, which skips compiling and is returned as is, so
        // callers must check for 0.
        if ((shader = GLES20.glCreateShader(shaderType)) != 0) {
            GLES20.glShaderSource(shader, shaderSrc);
            GLES20.glCompileShader(shader);

            int[] params = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, params, 0);
            if (params[0] == 0) {
                String infoLog = GLES20.glGetShaderInfoLog(shader);
                // The failed shader is deleted before throwing, so the caller never receives its
                // handle.
                GLES20.glDeleteShader(shader);
                throw new RuntimeException("Could not compile shader " + shaderType + ":" + infoLog);
            }
        }

        return shader;
    }

    public static Bitmap trimTransparentBorders(Bitmap src){
        int firstX = 0, lastX = src.getWidth() - 1;
        int firstY = 0, lastY = src.getHeight() - 1;
        int[] pixels = new int[src.getWidth()*src.getHeight()];
        src.getPixels( pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());

        // A pixel counts as empty only when its whole int equals Color.TRANSPARENT; with no
        // visible pixel at all, every scan finds nothing and the defaults keep the full size.
        loop:for(int x=0; x<src.getWidth(); x++) {
            for(int y=0; y<src.getHeight(); y++) {
                if (pixels[x+y*src.getWidth()]!=Color.TRANSPARENT){
                    firstX=x;
                    break loop;
                }
            }
        }
        loop:for(int y=0; y<src.getHeight(); y++) {
            // Columns left of firstX hold no visible pixel, so this scan and the two below skip
            // them and any rows above firstY.
            for(int x=firstX; x<src.getWidth(); x++) {
                if (pixels[x+y*src.getWidth()]!=Color.TRANSPARENT){
                    firstY=y;
                    break loop;
                }
            }
        }
        // lastX and lastY hold the last opaque index, so the width and height below add one to
        // take that column and row in.
        loop:for(int x=src.getWidth()-1; x>=firstX; x--) {
            for(int y=src.getHeight()-1; y>=firstY; y--) {
                if (pixels[x+y*src.getWidth()]!=Color.TRANSPARENT){
                    lastX=x;
                    break loop;
                }
            }
        }
        loop:for(int y=src.getHeight()-1; y>=firstY; y--) {
            for(int x=src.getWidth()-1; x>=firstX; x--) {
                if (pixels[x+y*src.getWidth()]!=Color.TRANSPARENT){
                    lastY=y;
                    break loop;
                }
            }
        }
        // For a 4x3 bitmap whose only visible pixel is at (2,1), the scans give firstX 2, firstY
        // 1, lastX 2, lastY 1, so the crop is 1x1 at (2,1).
        return Bitmap.createBitmap(src,firstX,firstY,lastX-firstX+1,lastY-firstY+1);
    }
}
