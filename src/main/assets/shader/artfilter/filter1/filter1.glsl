// Filter1 (artfilter5, artfilter13): 3x3 smoothing, one pixel of u_Size apart.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform vec2 u_Size;
#define TEXEL (1.0 / u_Size)
void main() {
    vec4 sum = vec4(0.0);
    for (int i = -1; i <= 1; i++)
        for (int j = -1; j <= 1; j++)
            sum += texture2D(inputImageTexture, textureCoordinate + vec2(float(i), float(j)) * TEXEL);
    gl_FragColor = sum / 9.0;
}
