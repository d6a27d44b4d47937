// BrightnessTextureFilter: 512x512 table, then brightness.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform float u_Brightness;
vec4 lookup(vec4 c) {
    float b = c.b * 63.0;
    vec2 q1 = vec2(mod(floor(b), 8.0), floor(floor(b) / 8.0));
    vec2 q2 = vec2(mod(ceil(b), 8.0), floor(ceil(b) / 8.0));
    vec2 rg = 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * c.rg;
    vec4 n1 = texture2D(inputImageTexture2, q1 * 0.125 + rg);
    vec4 n2 = texture2D(inputImageTexture2, q2 * 0.125 + rg);
    return vec4(mix(n1.rgb, n2.rgb, fract(b)), c.a);
}
void main() {
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    c = lookup(c);
    vec3 rgb = c.rgb;
    rgb = rgb + u_Brightness;
    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), c.a);
}
