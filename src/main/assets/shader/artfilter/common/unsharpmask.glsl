// UnsharpMaskFilter: unsharp mask; the Java passes no size, so blur_size counts 1/512 steps.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float u_Intensity;
uniform float u_Threshold;
uniform int blur_size;
const vec3 W = vec3(0.2125, 0.7154, 0.0721);
void main() {
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    vec2 o = vec2(float(blur_size) / 512.0);
    vec3 blur = (c.rgb + texture2D(inputImageTexture, textureCoordinate + vec2(o.x, 0.0)).rgb
        + texture2D(inputImageTexture, textureCoordinate - vec2(o.x, 0.0)).rgb
        + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, o.y)).rgb
        + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, o.y)).rgb) / 5.0;
    vec3 diff = c.rgb - blur;
    float mask = step(u_Threshold, abs(dot(diff, W)));
    gl_FragColor = vec4(clamp(c.rgb + diff * u_Intensity * mask, 0.0, 1.0), c.a);
}
