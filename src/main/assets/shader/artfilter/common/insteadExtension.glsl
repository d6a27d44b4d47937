// InsteadExtensionsFilter: mean of the pixels within u_Radius, u_Spacing pixels apart.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform vec2 u_Size;
uniform float u_Radius;
uniform float u_Spacing;
void main() {
    vec4 sum = vec4(0.0);
    float n = 0.0;
    for (int i = -4; i <= 4; i++)
        for (int j = -4; j <= 4; j++) {
            vec2 k = vec2(float(i), float(j));
            if (abs(k.x) <= u_Radius && abs(k.y) <= u_Radius) {
                sum += texture2D(inputImageTexture, textureCoordinate + k * u_Spacing / u_Size);
                n += 1.0;
            }
        }
    gl_FragColor = sum / n;
}
