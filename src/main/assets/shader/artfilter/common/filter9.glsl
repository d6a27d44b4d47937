// common.Filter9: the tone image softened by a 3x3 Gaussian of u_Sigma pixels, multiplied onto the second input.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform vec2 u_Size;
uniform float u_Sigma;
void main() {
    vec4 sum = vec4(0.0);
    float total = 0.0;
    for (int i = -1; i <= 1; i++)
        for (int j = -1; j <= 1; j++) {
            vec2 k = vec2(float(i), float(j));
            float w = exp(-dot(k, k) / (2.0 * u_Sigma * u_Sigma));
            sum += w * texture2D(inputImageTexture, textureCoordinate + k / u_Size);
            total += w;
        }
    vec4 d = texture2D(inputImageTexture2, textureCoordinate);
    gl_FragColor = vec4(sum.rgb / total * d.rgb, d.a);
}
