// ArtFilter13.Filter10: 3x3 smoothing, one texel apart.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float u_TexelWidth;
uniform float u_TexelHeight;
#define TEXEL vec2(u_TexelWidth, u_TexelHeight)
void main() {
    vec4 sum = vec4(0.0);
    for (int i = -1; i <= 1; i++)
        for (int j = -1; j <= 1; j++)
            sum += texture2D(inputImageTexture, textureCoordinate + vec2(float(i), float(j)) * TEXEL);
    gl_FragColor = sum / 9.0;
}
