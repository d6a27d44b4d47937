// ArtFilter8.Filter10: brightness.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float u_Brightness;
void main() {
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    vec3 rgb = c.rgb;
    rgb = rgb + u_Brightness;
    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), c.a);
}
