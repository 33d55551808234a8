// Stand-in for Glide's load options (Glide isn't served; Channel.io's SVG transcoder takes them and
// reads none).
package load

class Options
