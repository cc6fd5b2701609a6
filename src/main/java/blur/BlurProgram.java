/*
 * Compiles a one-dimensional blur shader and caches its uniform locations; each blur call then
 * runs one pass along x or y. The fragment shader takes the centre texel at weight 1 plus
 * sampleCount symmetric pairs at ±offsets[i] texels with weights[i]. It drops samples whose
 * coordinate along the pass lies outside 0..1 and divides by the sum of the weights it used. Calls
 * need a current GL context. Vertex attributes 0 and 1 must already describe a four-vertex strip.
 */
package blur;

import android.opengl.GLES20;

public final class BlurProgram {
    public final int program;
    public final int textureLocation;
    public final int texelSizeLocation;
    public final int directionLocation;
    public final int sampleCountLocation;
    public final int offsetsLocation;
    public final int weightsLocation;
    public final int flipYLocation;

    public BlurProgram() {
        int vertexShader = GlUtils.compileShader(GLES20.GL_VERTEX_SHADER,
                "#version 300 es\nlayout(location = 0) in vec2 aPosition;\nlayout(location = 1) in vec2 aUv;\nout vec2 vUv;\nvoid main() {\n    vUv = aUv;\n    gl_Position = vec4(aPosition, 0.0, 1.0);\n}\n");
        int fragmentShader;
        try {
            fragmentShader = GlUtils.compileShader(GLES20.GL_FRAGMENT_SHADER,
                    "#version 300 es\nprecision highp float;\nuniform sampler2D uTexture;\nuniform vec2 uTexelSize;\nuniform vec2 uDirection;\nuniform int uSampleCount;\nuniform float uOffsets[24];\nuniform float uWeights[24];\nuniform int uFlipY;\nin vec2 vUv;\nout vec4 frag;\nvoid main() {\n    vec2 baseUv = (uFlipY == 1) ? vec2(vUv.x, 1.0 - vUv.y) : vUv;\n    vec4 sum = texture(uTexture, baseUv);\n    float weightSum = 1.0;\n    for (int i = 0; i < uSampleCount; i++) {\n        vec2 delta = uDirection * uTexelSize * uOffsets[i];\n        float weight = uWeights[i];\n        vec2 uvP = baseUv + delta;\n        vec2 uvN = baseUv - delta;\n        float inbP = step(0.0, dot(uvP, uDirection)) * step(dot(uvP, uDirection), 1.0);\n        float inbN = step(0.0, dot(uvN, uDirection)) * step(dot(uvN, uDirection), 1.0);\n        sum += texture(uTexture, uvP) * (weight * inbP);\n        sum += texture(uTexture, uvN) * (weight * inbN);\n        weightSum += weight * (inbP + inbN);\n    }\n    frag = sum / weightSum;\n}\n");
        } catch (RuntimeException e) {
            GLES20.glDeleteShader(vertexShader);
            throw e;
        }
        int p = GLES20.glCreateProgram();
        GLES20.glAttachShader(p, vertexShader);
        GLES20.glAttachShader(p, fragmentShader);
        GLES20.glLinkProgram(p);
        int[] status = new int[1];
        GLES20.glGetProgramiv(p, GLES20.GL_LINK_STATUS, status, 0);
        // The shaders stay alive while attached, so deleting them here frees them together with
        // the program.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        if (status[0] == 0) {
            String log = GLES20.glGetProgramInfoLog(p);
            GLES20.glDeleteProgram(p);
            ErrorThrower.throwRuntime(log, "GlUtils: program link failed: ");
            // throwRuntime always throws, so this line is never reached; it only ends the path
            // before the final fields are assigned.
            throw null;
        }
        program = p;
        textureLocation = GLES20.glGetUniformLocation(p, "uTexture");
        texelSizeLocation = GLES20.glGetUniformLocation(p, "uTexelSize");
        directionLocation = GLES20.glGetUniformLocation(p, "uDirection");
        sampleCountLocation = GLES20.glGetUniformLocation(p, "uSampleCount");
        // Arrays are looked up through element [0]; glUniform1fv at that location fills
        // consecutive elements.
        offsetsLocation = GLES20.glGetUniformLocation(p, "uOffsets[0]");
        weightsLocation = GLES20.glGetUniformLocation(p, "uWeights[0]");
        flipYLocation = GLES20.glGetUniformLocation(p, "uFlipY");
    }

    // direction 1 blurs horizontally, 2 vertically; any other value throws.
    public final void blur(BlurKernel kernel, int inputTex, int width, int height, int direction, boolean flipInputY) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTex);
        GLES20.glUniform1i(textureLocation, 0);
        // With width 256 one texel is about 0.0039, so an offset of 2.5 moves 2.5 texels.
        GLES20.glUniform2f(texelSizeLocation, 1f / width, 1f / height);
        float dx = direction == 1 ? 1f : (direction == 2 ? 0f : null);
        float dy = direction == 1 ? 0f : (direction == 2 ? 1f : null);
        GLES20.glUniform2f(directionLocation, dx, dy);
        // The shader loop reads offsets[i] for i < sampleCount and the arrays hold 24, so the
        // count is expected in 0..24. A count of 0 just copies the input.
        GLES20.glUniform1i(sampleCountLocation, kernel.sampleCount);
        GLES20.glUniform1fv(offsetsLocation, BlurKernel.MAX_SAMPLE_PAIRS, kernel.offsets, 0);
        GLES20.glUniform1fv(weightsLocation, BlurKernel.MAX_SAMPLE_PAIRS, kernel.weights, 0);
        // When set, the input is sampled at 1 - v.
        GLES20.glUniform1i(flipYLocation, flipInputY ? 1 : 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
