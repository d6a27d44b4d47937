// ArtFilter9.BitmapTextureFilter: the fabric texture multiplied over the image.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
void main() {
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    vec4 d = texture2D(inputImageTexture2, textureCoordinate);
    gl_FragColor = vec4(c.rgb * d.rgb, c.a);
}
