// Filter9 (artfilter4, coal): saturation.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float u_Saturation;
const vec3 W = vec3(0.2125, 0.7154, 0.0721);
void main() {
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    vec3 rgb = c.rgb;
    rgb = mix(vec3(dot(rgb, W)), rgb, u_Saturation);
    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), c.a);
}
